package unnamed;

import java.util.Map;

/** What the CSJ drama player reports to the play page: episode change, play state, seek, unlock and lock checks. */
public abstract class DramaListener {
    /** Given with an unlock request; calling it plays the unlocked episode. */
    public interface AdCallback { void onDramaRewardArrived(); }

    public void onDPVideoProgress(int index, Map<String, Object> map) {}
    public void onDPVideoPlay(Map<String, Object> map) {}
    public void onDPVideoPause(Map<String, Object> map) {}
    public void onDPVideoResume(Map<String, Object> map) {}
    public void onDPVideoFinish(Map<String, Object> map) {}
    public void onDPVideoSeek(int index, long duration) {}
    public void onDPVideoUnlock(DramaInfo info, AdCallback callback, Map<String, Object> map) {}
    public boolean checkEpisodeLock(DramaInfo info, int index, Map<String, Object> map) { return false; }
}
