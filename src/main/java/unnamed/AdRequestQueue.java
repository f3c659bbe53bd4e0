/*
 * Merges concurrent ad requests that share a key so that only one load runs per key. The first
 * AdPositionLoader2 enqueued under a key is marked loading and given a callback. Later ones with
 * that key are parked as waiters in pendingWaiters, a map from key to a copy-on-write list. When
 * the load succeeds, the finished loader is attached to each parked request. When it fails, each
 * parked request is destroyed and told of the failure. Either way the key is then dropped, so the
 * next enqueue starts a new load. A single shared instance is reached through InstanceHolder.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRequestQueue {
    /**
     * One queued request plus a flag saying whether it is the one whose load is running; equality
     * and hashing follow the request only.
     */
    public static class Waiter {
        private AdPositionLoader2 request;
        private boolean loading;

        /**
         * Static accessors like this one let the outer class and the callback read and write the
         * private fields; each setter returns the value it stored.
         */
        public static AdPositionLoader2 setRequest(Waiter waiter, AdPositionLoader2 adPositionLoader) {
            long startTime = System.currentTimeMillis();
            waiter.request = adPositionLoader;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1711434612331L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adPositionLoader;
        }

        public static boolean setLoading(Waiter waiter, boolean loading) {
            long startTime = System.currentTimeMillis();
            waiter.loading = loading;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1711434612331L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }

        public static boolean isLoading(Waiter waiter) {
            long startTime = System.currentTimeMillis();
            boolean loading = waiter.loading;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1711434612331L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }

        public static AdPositionLoader2 getRequest(Waiter waiter) {
            long startTime = System.currentTimeMillis();
            AdPositionLoader2 adPositionLoader = waiter.request;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1711434612330L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adPositionLoader;
        }

        /**
         * Two waiters are equal when their requests are equal, which is what lets list contains,
         * indexOf and remove find an entry from a fresh probe waiter.
         */
        @Override
        public boolean equals(Object obj) {
            long startTime = System.currentTimeMillis();
            if (this == obj) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1711434612330L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(obj instanceof Waiter)) {
                long endTime2 = System.currentTimeMillis();
                long executionTime2 = endTime2 - startTime;
                if (executionTime2 > 1711434612330L) {
                    System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Assumes this waiter's request is set; every waiter built in this class gets one from
            // setRequest right after construction.
            boolean equals = this.request.equals(((Waiter) obj).request);
            long endTime3 = System.currentTimeMillis();
            long executionTime3 = endTime3 - startTime;
            if (executionTime3 > 1711434612330L) {
                System.out.println(executionTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return equals;
        }

        /**
         * Hashes the request alone, to stay consistent with equals.
         */
        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int hashCode = this.request.hashCode();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1711434612330L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashCode;
        }

        private Waiter() {
        }
    }

    /**
     * Keeps the request it was made for, so the anonymous subclass in enqueue can find that
     * request's key and loader when the load ends.
     */
    public static class LoaderCallback extends AdCallback5 {
        public final AdPositionLoader2 request;

        public LoaderCallback(AdPositionLoader2 adPositionLoader) {
            this.request = adPositionLoader;
        }
    }

    /**
     * Holder class: the JVM initialises it, and so builds the single instance, only on the first
     * getInstance call, and does so thread-safely.
     */
    public static class InstanceHolder {
        private static final AdRequestQueue INSTANCE = new AdRequestQueue();

        private InstanceHolder() {
        }

        public static AdRequestQueue getInstance() {
            long startTime = System.currentTimeMillis();
            AdRequestQueue adRequestQueue = INSTANCE;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1711434612330L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adRequestQueue;
        }
    }

    /**
     * Returns the live map itself, so the callback's remove calls change the queue's real state.
     */
    public static Map getPendingWaiters(AdRequestQueue adRequestQueue) {
        long startTime = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<Waiter>> map = adRequestQueue.pendingWaiters;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1711434612331L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Key to waiters for that key; the waiter added while a key's list was empty is the one marked
     * loading and wired to the load callback.
     */
    private final Map<String, CopyOnWriteArrayList<Waiter>> pendingWaiters;

    public AdRequestQueue() {
        this.pendingWaiters = new ConcurrentHashMap<>();
    }

    /**
     * Static bridge so the callback can reach the private takeWaiters.
     */
    public static List takeWaitersOf(AdRequestQueue adRequestQueue, AdPositionLoader2 adPositionLoader) {
        long startTime = System.currentTimeMillis();
        List<Waiter> list = adRequestQueue.takeWaiters(adPositionLoader);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1711434612331L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Removes the entry equal to the given request and returns the rest of the list, or null when
     * the key is null, unknown, or maps to an empty list.
     */
    private List<Waiter> takeWaiters(AdPositionLoader2 adPositionLoader) {
        long startTime = System.currentTimeMillis();
        String key = adPositionLoader.getKey();
        if (key == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1711434612331L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!this.pendingWaiters.containsKey(key)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1711434612331L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<Waiter> list = this.pendingWaiters.get(key);
        if (list == null || list.isEmpty()) {
            long endTime3 = System.currentTimeMillis();
            long executionTime3 = endTime3 - startTime;
            if (executionTime3 > 1711434612331L) {
                System.out.println(executionTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Waiter waiter = new Waiter();
        Waiter.setRequest(waiter, adPositionLoader);
        // Removal matches by request equality. Example: the list [A, B, C], with A the loading
        // request, becomes [B, C] after A's callback calls this.
        list.remove(waiter);
        long endTime4 = System.currentTimeMillis();
        long executionTime4 = endTime4 - startTime;
        if (executionTime4 > 1711434612331L) {
            System.out.println(executionTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The returned list is the one still stored in the map, not a copy; callers remove the key
        // afterwards themselves.
        return list;
    }

    public static AdRequestQueue getInstance() {
        long startTime = System.currentTimeMillis();
        AdRequestQueue instance = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1711434612331L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Reports whether a new load may start: true for a null request or a null key, false while the
     * current loader is alive and either loading or ready.
     */
    public boolean canRequest(AdPositionLoader2 adPositionLoader) {
        long startTime = System.currentTimeMillis();
        String key = adPositionLoader != null ? adPositionLoader.getKey() : null;
        if (key == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1711434612331L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdLoader loader = adPositionLoader.getCurrentLoader();
        // A missing or destroyed loader falls through to true, as does a live one that is neither
        // loading nor ready.
        if (loader != null && !loader.isDestroyed()) {
            if (loader.isLoading()) {
                long endTime2 = System.currentTimeMillis();
                long executionTime2 = endTime2 - startTime;
                if (executionTime2 > 1711434612331L) {
                    System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (loader.isReady()) {
                long endTime3 = System.currentTimeMillis();
                long executionTime3 = endTime3 - startTime;
                if (executionTime3 > 1711434612331L) {
                    System.out.println(executionTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long endTime4 = System.currentTimeMillis();
        long executionTime4 = endTime4 - startTime;
        if (executionTime4 > 1711434612331L) {
            System.out.println(executionTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Synchronized so two requests with the same key cannot both see an empty list and both start
     * a load. Returns true only when the request is parked behind a running load. It returns false
     * both when the request becomes the loading one and when it is refused as a duplicate.
     */
    public synchronized boolean enqueue(String key, AdPositionLoader2 adPositionLoader) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1711434612331L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        CopyOnWriteArrayList<Waiter> waiters;
        // A key may be present with a null value or a drained empty list; both cases end with a
        // list the caller can add to.
        if (this.pendingWaiters.containsKey(key)) {
            waiters = this.pendingWaiters.get(key);
            if (waiters == null) {
                waiters = new CopyOnWriteArrayList<>();
                this.pendingWaiters.put(key, waiters);
            }
        } else {
            waiters = new CopyOnWriteArrayList<>();
            this.pendingWaiters.put(key, waiters);
        }
        Waiter waiter = new Waiter();
        Waiter.setRequest(waiter, adPositionLoader);
        // An empty list means no load is running for this key, so this request becomes the loading
        // waiter.
        if (waiters.isEmpty()) {
            Waiter.setLoading(waiter, true);
            // The first waiter triggers the load; the others are served from its result
            adPositionLoader.config(new LoaderCallback(adPositionLoader) {
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    // The triggering request is removed here, leaving only the parked ones to
                    // share its result.
                    List takeWaitersOf = AdRequestQueue.takeWaitersOf(AdRequestQueue.this, this.request);
                    if (takeWaitersOf == null) {
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1711434612330L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    // The loader is read after completion; when there is none, the case is handled
                    // as a failure so parked requests are not left waiting.
                    AdLoader loader = this.request.getCurrentLoader();
                    if (loader != null) {
                        // The loader is marked shared once, and its share count rises once per
                        // parked request; with two waiters it goes up by two.
                        loader.markShared();
                        Iterator it = takeWaitersOf.iterator();
                        while (it.hasNext()) {
                            Waiter waiter = (Waiter) it.next();
                            loader.addShareCount();
                            Waiter.getRequest(waiter).attachLoader(loader);
                        }
                        // Dropping the key lets the next enqueue for it start a fresh load instead
                        // of queueing behind a finished one.
                        AdRequestQueue.getPendingWaiters(AdRequestQueue.this).remove(this.request.getKey());
                    } else {
                        onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long endTime2 = System.currentTimeMillis();
                    long executionTime2 = endTime2 - startTime;
                    if (executionTime2 > 1711434612330L) {
                        System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    long startTime = System.currentTimeMillis();
                    List takeWaitersOf = AdRequestQueue.takeWaitersOf(AdRequestQueue.this, this.request);
                    if (takeWaitersOf == null) {
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1711434612330L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    // Each parked request is destroyed before it is told of the failure.
                    Iterator it = takeWaitersOf.iterator();
                    while (it.hasNext()) {
                        Waiter waiter = (Waiter) it.next();
                        Waiter.getRequest(waiter).destroyed().onAdFailed(message);
                    }
                    AdRequestQueue.getPendingWaiters(AdRequestQueue.this).remove(this.request.getKey());
                    long endTime2 = System.currentTimeMillis();
                    long executionTime2 = endTime2 - startTime;
                    if (executionTime2 > 1711434612330L) {
                        System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            adPositionLoader.markLoaderCleared();
            // Added after config so the list only turns non-empty once the callback is in place.
            waiters.add(waiter);
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1711434612331L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Matches by request equality; an equal but different request that is not loading falls
        // through and is added as another waiter.
        if (waiters.contains(waiter)) {
            Waiter existingWaiter = waiters.get(waiters.indexOf(waiter));
            // The same request object enqueued again is refused and not added twice.
            if (Waiter.getRequest(existingWaiter) == adPositionLoader) {
                long endTime3 = System.currentTimeMillis();
                long executionTime3 = endTime3 - startTime;
                if (executionTime3 > 1711434612331L) {
                    System.out.println(executionTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // An equal request that is the running load is refused rather than queued behind
            // itself.
            if (Waiter.isLoading(existingWaiter)) {
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime4 = System.currentTimeMillis();
                long executionTime4 = endTime4 - startTime;
                if (executionTime4 > 1711434612331L) {
                    System.out.println(executionTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        waiters.add(waiter);
        long endTime5 = System.currentTimeMillis();
        long executionTime5 = endTime5 - startTime;
        if (executionTime5 > 1711434612331L) {
            System.out.println(executionTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Fails every parked request for the given request's key except the given one, which
     * takeWaiters removes first, then drops the key.
     */
    public void failWaiters(AdPositionLoader2 adPositionLoader) {
        long startTime = System.currentTimeMillis();
        String key = adPositionLoader != null ? adPositionLoader.getKey() : null;
        if (key != null) {
            List<Waiter> takeWaiters = takeWaiters(adPositionLoader);
            if (takeWaiters != null) {
                for (Waiter waiter : takeWaiters) {
                    Waiter.getRequest(waiter).destroyed().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Runs even when takeWaiters returned null, so an empty or stale entry for the key is
            // cleared too.
            this.pendingWaiters.remove(key);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1711434612331L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
