/*
 * Keeps views by string tag through weak references, so the cache alone never keeps a view in
 * memory. Callers store with putView and read with getView, which returns null for an unknown tag
 * or a view that has been garbage-collected. clear releases every reference and then drops the map
 * itself, after which puts are ignored and gets return null. The cache cannot be used again once
 * cleared.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {
    /**
     * Non-final on purpose within this class: clear sets it to null, and both getView and putView
     * check for that.
     */
    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    public void clear() {
        long startTime = System.currentTimeMillis();
        try {
            // Returns early on an empty map, leaving it non-null, so an empty cache stays usable
            // after clear.
            if (views == null || views.isEmpty()) {
                return;
            }
            for (Map.Entry<String, WeakReference<? extends View>> entry : views.entrySet()) {
                WeakReference<? extends View> viewWeakReference = entry.getValue();
                if (viewWeakReference != null) {
                    // Clearing each reference makes any copy of it that is still held elsewhere
                    // return null as well.
                    viewWeakReference.clear();
                }
            }
            views.clear();
            // From here on the instance is inert: putView returns without storing and getView
            // always returns null.
            views = null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612112L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public View getView(String tag) {
        long startTime = System.currentTimeMillis();
        try {
            if (views == null) {
                return null;
            }
            // HashMap accepts a null tag, so null works as an ordinary key.
            WeakReference<? extends View> get = views.get(tag);
            View view = null;
            if (get != null) {
                view = get.get();
            }
            return view;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612112L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Replaces an entry when the tag is new, its old view has been collected, or a different view
     * is passed. Re-putting the same live instance keeps the existing reference instead of
     * allocating a new one.
     */
    public <T extends View> void putView(String tag, T view) {
        long startTime = System.currentTimeMillis();
        try {
            if (views == null) {
                return;
            }
            boolean needPut = true;
            WeakReference<? extends View> oldRef = views.get(tag);
            // A collected referent counts as absent, so a stale entry is overwritten by a fresh
            // reference.
            if (oldRef != null && oldRef.get() != null) {
                if (oldRef.get() == view) {
                    needPut = false;
                }
            }
            if (needPut) {
                WeakReference<T> ref = new WeakReference<>(view);
                views.put(tag, ref);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612112L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
