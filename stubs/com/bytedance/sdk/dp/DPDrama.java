// Stand-in for the Pangle content SDK: one drama of the catalogue (index = episode to start from).
package com.bytedance.sdk.dp;

public class DPDrama {
    public long id;
    public String title;
    public String coverImage;
    public int status;
    public int total;
    public int index = 1;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;
    /** First locked episode (0 = none) and seconds per episode, from the catalogue. */
    int lockFrom;
    int episodeSeconds;
}
