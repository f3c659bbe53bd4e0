// Stand-in for the Kuaishou content SDK: the tube (drama) and episode of a playing content item.
package com.kwad.sdk.api.tube;

public class KSTubeData extends KSTubeChannelData {
    public int episodeNumber;
    public boolean isLocked;
}
