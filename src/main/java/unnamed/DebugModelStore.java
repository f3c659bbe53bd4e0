/*
 * Keeps one process-wide store of DebugModel objects, created lazily on the first getInstance
 * call. getModels returns the backing list itself, so every caller sees and changes the same list.
 * clearModels empties that list and returns the store for chaining.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelStore {

    /**
     * volatile, so a thread that sees a non-null instance also sees it fully constructed under the
     * double-checked lock.
     */
    private static volatile DebugModelStore instance;

    /**
     * Plain ArrayList shared by every caller of getModels, with no synchronization of its own.
     */
    private List<DebugModel> models = new ArrayList<>();


    /**
     * The context argument is not stored.
     */
    private DebugModelStore(Context context) {

    }
    /**
     * Only the first call creates the store; a context passed on later calls has no effect. The
     * second null check inside the lock stops two threads that both passed the first check from
     * creating two instances.
     */
    public static DebugModelStore getInstance(Context context) {
        long p0 = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (DebugModelStore.class) {
                    if (instance == null) {
                        instance = new DebugModelStore(context);
                    }
                }
            }
            return instance;
        } finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612998L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the live list, not a copy, so clearModels empties what earlier callers hold.
     */
    public List<DebugModel> getModels() {
        long p0 = System.currentTimeMillis();
        try {
            return models;
        } finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612998L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public DebugModelStore addModel(DebugModel model) {
        long p0 = System.currentTimeMillis();
        try {
            return this;
        } finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612998L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public DebugModel findModel(long longTime) {
        long p0 = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612998L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public DebugModelStore clearModels() {
        long p0 = System.currentTimeMillis();
        try {
            models.clear();
            return this;
        } finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612998L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void removeModel(DebugModel model) {
        long p0 = System.currentTimeMillis();
        try {}
        finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612998L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void refresh() {
        long p0 = System.currentTimeMillis();
        try {}
        finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612998L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
