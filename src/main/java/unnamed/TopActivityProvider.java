/*
 * Tracks live activities through weak references so the list never keeps one alive. The top
 * activity is the resumed one when it is still reachable, else the newest reachable entry, else
 * null. Every method is synchronized on the instance.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The activities alive in the process; the top one is the last resumed, else the last created. */
public final class TopActivityProvider {

    private static final TopActivityProvider INSTANCE = new TopActivityProvider();

    /**
     * Newest last; entries whose activity was collected stay until the next removeActivity clears
     * them.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> resumed;

    public static TopActivityProvider getInstance() { return INSTANCE; }

    public synchronized void addActivity(Activity activity) { activities.add(new WeakReference<>(activity)); }

    public synchronized void removeActivity(Activity activity) {
        // Walks backward so removing an entry does not shift the ones still to be checked; it also
        // drops every cleared reference.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a == activity) activities.remove(i);
        }
        // Forgets the resumed activity if it is the one being removed.
        if (resumed != null && resumed.get() == activity) resumed = null;
    }

    public synchronized void setResumedActivity(Activity activity) { resumed = new WeakReference<>(activity); }

    public synchronized Activity getTopActivity() {
        Activity top = resumed == null ? null : resumed.get();
        // Falls back to the list from newest to oldest, skipping cleared references, until one is
        // found.
        for (int i = activities.size() - 1; top == null && i >= 0; i--) top = activities.get(i).get();
        return top;
    }
}
