/*
 * Holds one global Listener2 in a static field. setListener replaces any earlier listener,
 * clearListener drops it, and hasListener is true only while one is set.
 */
package unnamed;

/**
 * 监听器注册表
 *
 */
public class ListenerRegistry {

    private static Listener2 listener;

    public static boolean hasListener() {
        return getListener() != null;
    }

    public static void setListener(Listener2 listener) {
        ListenerRegistry.listener = listener;
    }

    public static void clearListener() {
        listener = null;
    }

    /** 获取监听器 */
    public static Listener2 getListener() {
        return listener;
    }

    /**
     * 监听器
     *
     */
    public interface Listener2 {
        public void onStart(DownloadTask task);

        /**
         * Unlike the other callbacks, this one gets a step count, a user flag and a listener
         * instead of the task.
         */
        public void onProgress(int step, boolean userInitiated, BaseDownloadListener listener);

        public void onComplete(DownloadTask task);

        public void onCancel(DownloadTask task);

        public void onFailure(DownloadTask task);
    }

}
