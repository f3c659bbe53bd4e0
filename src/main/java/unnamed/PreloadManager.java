/*
 * Coordinates ad load requests that share an ad id so that only one load per id proceeds at a
 * time. The load method queues work on a single thread, so calls to requestLoad run one after
 * another. Started requests register in cache as the active request for an id. Listeners on that
 * request resume every request queued behind it and clear the id once it loads or fails. Requests
 * that are not started are queued behind an active entry when one exists. Otherwise their id is
 * recorded in loadedKeys until their own load completes.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreloadManager {
    /**
     * Maps ad id to a map whose key is the active request and whose value is the list of requests
     * waiting for it.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>>> cache = new ConcurrentHashMap<>();
    /**
     * Ids of unstarted requests that were let through and whose load has not yet finished.
     */
    private final CopyOnWriteArrayList<String> loadedKeys = new CopyOnWriteArrayList<>();
    /**
     * A single worker thread serializes requestLoad calls, so the checks and updates inside one
     * call are not interleaved with another call.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * ConcurrentHashMap holds no null values, so this returns the waiting list of whichever active
     * entry the key iteration yields first, or null when the id is null, absent or has no entry.
     */
    private List<RequestKey> lookupWaitingList(AdManager request) {
        String key = request.getAdId();
        if (key == null) {
            return null;
        }
        if (this.cache.containsKey(key)) {
            ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> map = this.cache.get(key);
            if (map != null && !map.isEmpty()) {
                for (RequestKey waitingKey : map.keySet()) {
                    CopyOnWriteArrayList<RequestKey> list = map.get(waitingKey);
                    if (list != null) {
                        return list;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The instance is created when InstanceHolder is first initialized, and the JVM makes that
     * class initialization thread-safe.
     */
    public static class InstanceHolder {
        private static final PreloadManager instance = new PreloadManager();

        private InstanceHolder() {
        }

        public static PreloadManager getInstance() {
            return instance;
        }
    }

    public static PreloadManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class RequestListener2 extends AdCallback5 {
        public final AdManager request;

        public RequestListener2(AdManager request) {
            this.request = request;
        }
    }

    /**
     * Wraps a request so map lookups compare requests by the request's own equals and hashCode;
     * the static accessors let the enclosing class read and write the private field.
     */
    public static class RequestKey {
        private AdManager request;

        private RequestKey() {
        }

        public static AdManager setRequest(RequestKey key, AdManager value) {
            key.request = value;
            return value;
        }

        public static AdManager getRequest(RequestKey key) {
            return key.request;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestKey)) {
                return false;
            }
            return this.request.equals(((RequestKey) obj).request);
        }

        @Override
        public int hashCode() {
            return this.request.hashCode();
        }
    }

    /**
     * The result is TRUE when another request for the same id is already tracked and FALSE when
     * this request is the one allowed through; an empty id gives FALSE.
     */
    private void requestLoad(AdManager request, LiveValue<Boolean> result) {
        String adId = request.getAdId();
        if (TextUtils.isEmpty(adId)) {
            result.onChanged(Boolean.FALSE);
            return;
        }
        RequestKey key = new RequestKey();
        RequestKey.setRequest(key, request);
        if (request.isStarted()) {
            // A started request whose id is still in loadedKeys is reported TRUE without
            // registering anything.
            if (this.loadedKeys.contains(adId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                result.onChanged(Boolean.TRUE);
                return;
            }
            ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> waitings;
            if (this.cache.containsKey(adId)) {
                waitings = this.cache.get(adId);
                if (waitings == null) {
                    waitings = new ConcurrentHashMap<>();
                }
            } else {
                waitings = new ConcurrentHashMap<>();
                this.cache.put(adId, waitings);
            }
            // An active request already exists for this id, so this one is reported TRUE and is
            // not added as a waiter.
            if (!waitings.isEmpty()) {
                result.onChanged(Boolean.TRUE);
                return;
            }
            // This request becomes the active entry, with an empty waiting list that later
            // unstarted requests join.
            waitings.put(key, new CopyOnWriteArrayList<>());
            RequestListener2 onAdLoad = new RequestListener2(request) {
                @Override
                public void onAdFailed(String s) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String tag = this.request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // On failure, as on success, every waiting request is resumed and the id's
                    // entry is dropped, letting the next started request become active.
                    List<RequestKey> list = PreloadManager.findWaitingList(PreloadManager.this, this.request);
                    if (list == null) {
                        return;
                    }
                    for (RequestKey waiting : list) {
                        RequestKey.getRequest(waiting).resume();
                    }
                    PreloadManager.getCache(PreloadManager.this).remove(this.request.getAdId());
                }

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String tag = this.request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<RequestKey> list = PreloadManager.findWaitingList(PreloadManager.this, this.request);
                    if (list == null) {
                        return;
                    }
                    for (RequestKey waiting : list) {
                        RequestKey.getRequest(waiting).resume();
                    }
                    PreloadManager.getCache(PreloadManager.this).remove(this.request.getAdId());
                }
            };
            RequestKey.getRequest(key).addListener(onAdLoad);
            result.onChanged(Boolean.FALSE);
            return;
        }
        // An unstarted request joins the waiting list of the id's active entry, creating the list
        // if needed, and gets TRUE.
        if (this.cache.containsKey(adId)) {
            ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> waitings = this.cache.get(adId);
            if (waitings != null && !waitings.isEmpty()) {
                Iterator<RequestKey> iterator = waitings.keySet().iterator();
                if (iterator.hasNext()) {
                    RequestKey waitingRequestKey = iterator.next();
                    CopyOnWriteArrayList<RequestKey> waitingRequest = waitings.get(waitingRequestKey);
                    if (waitingRequest == null) {
                        waitingRequest = new CopyOnWriteArrayList<>();
                        waitings.put(waitingRequestKey, waitingRequest);
                    }
                    waitingRequest.add(key);
                    result.onChanged(Boolean.TRUE);
                    return;
                }
            }
        }
        // With no active entry, the id is tracked in loadedKeys until this request's load finishes
        // either way.
        RequestKey.getRequest(key).addListener(new RequestListener2(request) {
            @Override
            public void onAdFailed(String s) {
                PreloadManager.getLoadedKeys(PreloadManager.this).remove(adId);
            }

            @Override
            public void onAdLoaded() {
                PreloadManager.getLoadedKeys(PreloadManager.this).remove(adId);
            }
        });
        this.loadedKeys.add(adId);
        result.onChanged(Boolean.FALSE);
    }

    /**
     * Returns immediately; the result arrives later from the executor thread through
     * result.onChanged.
     */
    public void load(AdManager request, LiveValue<Boolean> result) {
        this.executor.execute(() -> requestLoad(request, result));
    }

    /**
     * Raw-typed accessors give the anonymous listeners access to the private collections.
     */
    public static ConcurrentHashMap getCache(PreloadManager manager) {
        return manager.cache;
    }

    public static CopyOnWriteArrayList getLoadedKeys(PreloadManager manager) {
        return manager.loadedKeys;
    }

    public static List findWaitingList(PreloadManager manager, AdManager request) {
        return manager.lookupWaitingList(request);
    }
}
