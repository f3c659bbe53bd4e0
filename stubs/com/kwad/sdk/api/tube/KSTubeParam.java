// Stand-in for the Kuaishou content SDK: options of a tube (drama) page: free/unlocked episode counts, user, UI switches.
package com.kwad.sdk.api.tube;

public final class KSTubeParam {
    private int freeEpisodeCount, unlockEpisodeCount;

    public static KSTubeParam obtain() { return new KSTubeParam(); }
    public KSTubeParam setFreeEpisodeCount(int n) { freeEpisodeCount = n; return this; }
    public KSTubeParam setUnlockEpisodeCount(int n) { unlockEpisodeCount = n; return this; }
    /**
     * These five setters ignore their argument and only return this, unlike the SDK, which keeps
     * each option.
     */
    public KSTubeParam setShowTitleBar(boolean show) { return this; }
    public KSTubeParam setUserId(String userId) { return this; }
    public KSTubeParam setUserName(String userName) { return this; }
    public KSTubeParam setDisableUnLockTipDialog(boolean disable) { return this; }
    public KSTubeParam setDisableAutoOpenPlayPage(boolean disable) { return this; }
    public int getFreeEpisodeCount() { return freeEpisodeCount; }
    public int getUnlockEpisodeCount() { return unlockEpisodeCount; }
}
