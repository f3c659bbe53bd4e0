/*
 * Tracks whether the app is in the foreground and holds back runnables while other tags are
 * active. setForeground stores the flag, runs the matching enter hook and then tells every
 * registered LiveValue listener. addTag, removeTag and runWhenTagFreeAsync hand their work to
 * BackgroundExecutor, so the tag list and the pending queue are changed off the caller's thread.
 * When removeTag leaves no tag active, the queued runnables run in insertion order and the queue
 * is emptied. A single shared instance comes from InstanceHolder.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 前、后台切换的监测类
 */
public class ForegroundMonitor {

    /** 是否在前台 */
    private final ForegroundState foregroundState;

    /**
     * Copy-on-write, so setForeground can iterate while listeners are added or removed without a
     * ConcurrentModificationException.
     */
    private final List<LiveValue<Boolean>> foregroundListeners = new CopyOnWriteArrayList<>();

    /**
     * Runnables that runWhenTagFree deferred because another tag was active. They are drained only
     * by removeTagInternal.
     */
    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    /**
     * Tags currently held. addTagInternal keeps nulls and duplicates out.
     */
    private final List<String> activeTags = new CopyOnWriteArrayList<>();

    private ForegroundMonitor(){
        foregroundState = new ForegroundState();
    }

    public static ForegroundMonitor getInstance() {
        return ForegroundMonitor.InstanceHolder.get();
    }

    public static class InstanceHolder {

        /**
         * Built when InstanceHolder is first initialised, which happens on the first getInstance
         * call.
         */
        private static final ForegroundMonitor INSTANCE = new ForegroundMonitor();

        private InstanceHolder() {}

        public static ForegroundMonitor get() {
            return INSTANCE;
        }

    }

    private void removeTagInternal(String tag) {
        activeTags.remove(tag);
        // This check runs even when the tag was not present. Removing an unknown tag while no tag
        // is held still drains the queue.
        if (activeTags.isEmpty()) {
            // The copy-on-write iterator walks a snapshot taken here.
            Iterator<Runnable> iterator = pendingTasks.iterator();
            while (iterator.hasNext()) {
                Runnable runnable = iterator.next();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                runnable.run();
            }
            pendingTasks.clear();
        }
    }

    private void runWhenTagFree(String tag, Runnable runnable) {
        // Runs at once if no tag is held or the caller's own tag is among them. For example, with
        // active ["a"], tag "a" runs now and tag "b" is queued.
        if (activeTags.isEmpty() || activeTags.contains(tag)) {
            runnable.run();
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String tagInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            pendingTasks.add(runnable);
        }
    }

    private void addTagInternal(String tag) {
        if (tag == null) {
            return;
        }
        // Because duplicates are never added, one removeTag releases a tag however many times it
        // was added.
        if (!activeTags.contains(tag)) {
            activeTags.add(tag);
        }
    }

    public void setForeground(boolean isForeground) {
        foregroundState.isForeground = isForeground;
        if (isForeground) {
            foregroundState.onEnterForeground();
        } else {
            foregroundState.onEnterBackground();
        }
        // Listeners are told in registration order, on the caller's thread, after the state and
        // hooks are updated.
        Iterator<LiveValue<Boolean>> iterator = foregroundListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onChanged(isForeground);
        }
    }

    public void runWhenTagFreeAsync(String tag, Runnable runnable) {
        BackgroundExecutor.execute(() -> {
            runWhenTagFree(tag, runnable);
        }, false);
    }

    public void removeTag(String tag) {
        BackgroundExecutor.execute(() -> removeTagInternal(tag), false);
    }

    public void removeForegroundListener(LiveValue<Boolean> listener) {
        if (null == listener) {
            return;
        }
        foregroundListeners.remove(listener);
    }

    public void addTag(String tag) {
        BackgroundExecutor.execute(() -> addTagInternal(tag), false);
    }

    public boolean isForeground() {
        // The state is refreshed first, so the value returned is whatever update() leaves, not
        // necessarily the last value given to setForeground.
        foregroundState.update();
        return foregroundState.isForeground;
    }

    public void addForegroundListener(LiveValue<Boolean> listener) {
        if (null == listener) {
            return;
        }
        // Duplicates are allowed, so a listener added twice is notified twice per change.
        foregroundListeners.add(listener);
    }

}
