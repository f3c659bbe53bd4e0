// Stand-in for the Kuaishou content SDK: one tube (drama) of a tube list.
package com.kwad.sdk.api.tube;

public class KSTubeChannelData {
    public long tubeId;
    public String tubeName;
    public String authorId;
    public String authorName;
    public String coverUrl;
    public int totalEpisodeCount;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
    public long playCount;
    public boolean isFinished;
}
