// Stand-in for the Umeng analytics SDK: keeps the page collection mode in memory.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static volatile PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) { pageMode = mode; }
}
