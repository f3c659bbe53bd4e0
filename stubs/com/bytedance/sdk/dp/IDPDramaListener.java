// Stand-in for the Pangle content SDK: callbacks of the drama detail player (episode change, play state, unlock).
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDramaListener {
    public interface Callback { void onDramaRewardArrived(); }

    public void onDPPageChange(int index, Map<String, Object> map) {}
    public void onDPVideoPlay(Map<String, Object> map) {}
    public void onDPVideoPause(Map<String, Object> map) {}
    public void onDPVideoContinue(Map<String, Object> map) {}
    public void onDPVideoCompletion(Map<String, Object> map) {}
    public void onDPSeekTo(int index, long ms) {}

    /** Whether episode index must be unlocked first; by default the catalogue's locked-from episode decides. */
    public boolean isNeedBlock(DPDrama drama, int index, Map<String, Object> map) {
        return drama != null && drama.lockFrom > 0 && index >= drama.lockFrom;
    }

    /** Asked to unlock a blocked episode; calling back onDramaRewardArrived plays it. By default it stays locked. */
    public void showAdIfNeeded(DPDrama drama, Callback callback, Map<String, Object> map) {}
}
