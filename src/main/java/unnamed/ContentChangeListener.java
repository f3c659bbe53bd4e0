/*
 * Callback that receives the key whose content another process changed.
 */
package unnamed;

/**
 * 用于跨进程内容变化的监听
 */
public interface ContentChangeListener {
    void onContentChangedByOuterProcess(String key);
}
