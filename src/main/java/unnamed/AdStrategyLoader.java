/*
 * Acts as the single shared entry point for fetching ad auto-strategies and reporting when they
 * are ready. Network requests go through StrategyRequest (JSON, protobuf strategy and strategy
 * file), while StrategyCache parses and stores the results and CacheLoader loads entries by two
 * tokens. The state field starts idle and becomes loaded or failed only through the callbacks of
 * loadStrategy. addCallback answers at once when a result exists and otherwise queues into
 * pendingCallbacks. notifyPendingCallbacks then drains that list onto the main thread.
 */
package unnamed;

import com.android.volley.Response;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告自动策略的加载入口（单例）。
 * 负责请求策略，并在策略结果出来后通知等待中的回调。
 */
public class AdStrategyLoader {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * STATE_IDLE means no loadStrategy result yet; only onStrategySuccess sets STATE_LOADED, and
     * onStrategyError sets STATE_FAILED only from idle, so a later failure never overwrites a
     * success.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;
    public static final boolean DEFAULT_FLAG = false;

    private final CacheLoader remoteSource;
    private final StrategyCache strategyManager;
    private final StrategyRequest cache;
    /**
     * Callbacks registered while state is idle; every access synchronizes on this list object
     * itself, in addCallback, removeCallback and notifyPendingCallbacks.
     */
    private final List<Callback6<Boolean>> pendingCallbacks = new ArrayList<>();

    private int state = STATE_IDLE;

    /**
     * StrategyCache is obtained before CacheLoader is built because CacheLoader receives it, and
     * this instance is handed to setCallback while the constructor is still running.
     */
    public AdStrategyLoader() {
        cache = new StrategyRequest(AppInitializer2.getApplication());

        strategyManager = StrategyCache.getInstance();
        strategyManager.setCallback(this);
        remoteSource = new CacheLoader(strategyManager);
    }

    /**
     * Lazy holder: the JVM initializes INSTANCE exactly once, on the first access to Holder, with
     * no explicit locking.
     */
    public static final class Holder {
        private static final AdStrategyLoader INSTANCE = new AdStrategyLoader();

        private Holder() {}

        public static AdStrategyLoader getInstance() {
            long start = System.currentTimeMillis();
            AdStrategyLoader result = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Delegates to Holder, so the loader and its requests are not created until the first call.
     */
    public static AdStrategyLoader getInstance() {
        long start = System.currentTimeMillis();
        AdStrategyLoader result = Holder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通过 {@link StrategyRequest} 请求 JSON 形式的策略，并交给 {@link StrategyCache} 解析。
     *
     * @see StrategyRequest
     */
    public void requestStrategy(final Response.Listener<Library> listener, final Response.ErrorListener errListener) {
        long result = System.currentTimeMillis();
        // The lambda runs only on a successful response; errListener is passed through untouched,
        // so failures skip parsing and leave state unchanged.
        cache.requestJson(jsonObject -> parseJsonStrategy(listener, jsonObject), errListener);
        long elapsed = System.currentTimeMillis() - result;
        if (elapsed > 1711434612125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the anonymous callback in fetchAndStore to reach this instance's
     * StrategyCache.
     */
    public static StrategyCache getStrategyManager(final AdStrategyLoader vmodel) {
        long result = System.currentTimeMillis();
        StrategyCache result2 = vmodel.strategyManager;
        long result3 = System.currentTimeMillis();
        long elapsed = result3 - result;
        if (elapsed > 1711434612125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    /**
     * JSON 策略请求成功时被调用。
     */
    private void parseJsonStrategy(final Response.Listener<Library> listener, final JSONObject jsonObject) {
        long result = System.currentTimeMillis();
        // The Library returned to the listener has tab as its shelves list, and entries are
        // appended to tab in two stages.
        final Library shelf = new Library();

        final ArrayList<Library.Volume> tab = new ArrayList<>();
        shelf.setShelves(tab);

        // The first JSON array is bound directly to Volume objects by fastjson, and these come
        // first in the result.
        final List<Library.Volume> tables = JSON.parseArray(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), Library.Volume.class);
        tab.addAll(tables);

        final JSONArray strategyJsonArr = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The second array is parsed asynchronously by StrategyCache; the listener fires only from
        // this callback, after the parsed strategies are appended behind the directly bound
        // volumes. For example, 2 bound and 3 parsed entries give 5 shelves, bound first.
        strategyManager.parseStrategies(strategyJsonArr, rackList -> {
            final long result2 = System.currentTimeMillis();
            tab.addAll(rackList);
            // A null listener is allowed; parsing still happens but no one is told.
            if (listener != null) {
                listener.onResponse(shelf);
            }
            final long result3 = System.currentTimeMillis();
            final long elapsed2 = result3 - result2;
            if (elapsed2 > 1711434612125L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long result4 = System.currentTimeMillis();
        long elapsed4 = result4 - result;
        if (elapsed4 > 1711434612125L) {
            System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveToken(String token1, String token2) {
        long result = System.currentTimeMillis();
        // Forwards both tokens to CacheLoader.prefetch; nothing is reported back and state is not
        // touched.
        remoteSource.prefetch(token1, token2);
        long result2 = System.currentTimeMillis();
        long elapsed2 = result2 - result;
        if (elapsed2 > 1711434612125L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 策略请求成功时被调用，标记为已加载并通知待调用的回调。
     *
     * @see StrategyRequest#requestStrategy
     */
    private void onStrategySuccess(final Callback2<Library> callback, final AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long result = System.currentTimeMillis();
        // State is set before any callback runs, so a callback registered from inside these
        // callbacks is answered at once with true instead of being queued.
        state = STATE_LOADED;

        // The direct caller receives the converted Library first; queued callbacks only get the
        // boolean true afterwards.
        Library result2 = StrategyConverter.parseResponse(response);
        callback.onSuccess(result2);
        notifyPendingCallbacks(true);
        long result4 = System.currentTimeMillis();
        long elapsed4 = result4 - result;
        if (elapsed4 > 1711434612125L) {
            System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求策略文件，其中的条目会保存到 {@link StrategyCache}。
     */
    public void requestStrategyFile(final Response.Listener<Library> listener, final Response.ErrorListener errListener) {
        long result = System.currentTimeMillis();
        // Errors go straight to errListener; successes are merged and stored in
        // handleFileResponse.
        cache.requestStrategyFile(response -> handleFileResponse(listener, response), errListener);
        long result2 = System.currentTimeMillis();
        long elapsed2 = result2 - result;
        if (elapsed2 > 1711434612125L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetch(String token1, String token2, Callback2<String> callback) {
        long result = System.currentTimeMillis();
        // The loaded string goes only to the caller's callback and is not cached, unlike
        // fetchAndStore.
        remoteSource.load(token1, token2, callback);
        long elapsed = System.currentTimeMillis() - result;
        if (elapsed > 1711434612125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载成功后交给 {@link StrategyCache} 缓存。
     */
    public void fetchAndStore(final String token1, final String token2) {
        long result = System.currentTimeMillis();
        remoteSource.load(token1, token2, new Callback2<String>() {
            @Override
            public void onSuccess(String result) {
                long openResult = System.currentTimeMillis();
                // Caching uses the two tokens, not the loaded string, and it runs only on success.
                getStrategyManager(AdStrategyLoader.this).cacheStrategy(token1, token2);
                long openResult2 = System.currentTimeMillis();
                long openElapsed2 = openResult2 - openResult;
                if (openElapsed2 > 1711434612124L) {
                    System.out.println(openElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                // Load errors are swallowed here; nothing is cached and no one is notified.
                long openResultE = System.currentTimeMillis();
                long openElapsedE = System.currentTimeMillis() - openResultE;
                if (openElapsedE > 1711434612124L) {
                    System.out.println(openElapsedE + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long result2 = System.currentTimeMillis();
        long elapsed2 = result2 - result;
        if (elapsed2 > 1711434612125L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadStrategy(final Callback2<Library> callback) {
        long result = System.currentTimeMillis();
        // This is the only request path that changes state and wakes queued callbacks, on either
        // success or failure.
        cache.requestStrategy(response -> onStrategySuccess(callback, response), error -> onStrategyError(callback, error));
        long elapsed = System.currentTimeMillis() - result;
        if (elapsed > 1711434612125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 策略文件请求成功时被调用。
     */
    private void handleFileResponse(final Response.Listener<Library> listener, final AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long result = System.currentTimeMillis();
        // 合并文件中的条目和拉取到的策略
        Library result2 = AutoStrategyConverter.fromResponse(response);
        List<Library.Volume> tab = new ArrayList<>();
        final List<Library.Volume> rackList = result2.getRacks();
        tab.addAll(rackList);
        for (Library.Volume table : rackList) {
            strategyManager.saveTable(table);
        }

        // When fetching completes, the shelves are replaced by a new list holding the racks
        // followed by the fetched entries. For example, 2 racks plus 3 fetched give 5 shelves,
        // with the racks first.
        strategyManager.fetchStrategies(result2.getShelves(), tabList -> {
            long result3 = System.currentTimeMillis();
            tab.addAll(tabList);
            result2.setShelves(new ArrayList<>(tab));
            if (listener != null) {
                listener.onResponse(result2);
            }
            long elapsed3 = System.currentTimeMillis() - result3;
            if (elapsed3 > 1711434612125L) {
                System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long result5 = System.currentTimeMillis();
        long elapsed5 = result5 - result;
        if (elapsed5 > 1711434612125L) {
            System.out.println(elapsed5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 策略请求失败时被调用。
     *
     * @see StrategyRequest#requestStrategy
     */
    private void onStrategyError(final Callback2<Library> callback, final VolleyError error) {
        long result = System.currentTimeMillis();
        // The caller gets only the error message; queued callbacks get false after the state
        // update.
        callback.onError(error.getMessage());
        // Only an idle state becomes failed, so a loader that already succeeded stays loaded after
        // a later error.
        if (state == STATE_IDLE) {
            state = STATE_FAILED;
        }
        notifyPendingCallbacks(false);
        long result2 = System.currentTimeMillis();
        long elapsed2 = result2 - result;
        if (elapsed2 > 1711434612125L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 如果策略已有结果（成功或失败），直接回调结果；否则加入待调用回调列表。
     */
    public void addCallback(final Callback6<Boolean> callback) {
        long result = System.currentTimeMillis();
        // The state is read outside the lock. Loaded or failed results are delivered synchronously
        // on the calling thread, not posted to the main thread.
        switch (state) {
            case STATE_LOADED:
                callback.onResult(true);
                break;
            case STATE_FAILED:
                callback.onResult(false);
                break;
            case STATE_IDLE:
                // While idle, the callback waits until notifyPendingCallbacks runs after the next
                // loadStrategy result.
                final List<Callback6<Boolean>> pending = pendingCallbacks;
                synchronized (pending) {
                    AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    pendingCallbacks.add(callback);
                }
                break;
        }
        long result2 = System.currentTimeMillis();
        long elapsed2 = result2 - result;
        if (elapsed2 > 1711434612125L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除回调函数。
     */
    public void removeCallback(Callback6<Boolean> callback) {
        long result = System.currentTimeMillis();
        final List<Callback6<Boolean>> pending = pendingCallbacks;
        synchronized (pending) {
            // Only affects callbacks still queued; once notifyPendingCallbacks has cleared the
            // list, removal has no effect on callbacks already posted.
            pendingCallbacks.remove(callback);
        }
        long result2 = System.currentTimeMillis();
        long elapsed2 = result2 - result;
        if (elapsed2 > 1711434612125L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断策略请求是否已有结果。
     */
    public boolean isLoaded() {
        long result = System.currentTimeMillis();
        // True for both success and failure, so callers cannot tell which result occurred from
        // this alone.
        boolean result2 = state != STATE_IDLE;
        long result3 = System.currentTimeMillis();
        long elapsed3 = result3 - result;
        if (elapsed3 > 1711434612125L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    /**
     * 在主线程通知待调用的回调方法，然后清空列表。在策略请求成功或失败时被调用。
     */
    private void notifyPendingCallbacks(boolean result) {
        long result2 = System.currentTimeMillis();
        final List<Callback6<Boolean>> pending = pendingCallbacks;
        synchronized (pending) {
            if (pendingCallbacks.size() > 0) {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Each queued callback is posted to the main thread with the same result; the lambda
            // captures the callback, so clearing the list afterwards does not cancel posted calls.
            for (Callback6<Boolean> callback : pendingCallbacks) {
                ThreadUtils3.runOnMainThread(() -> {
                    long result3 = System.currentTimeMillis();
                    callback.onResult(result);
                    final long result4 = System.currentTimeMillis();
                    final long elapsed4 = result4 - result3;
                    if (elapsed4 > 1711434612125L) {
                        System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            // Clearing under the same lock means each queued callback is notified once per result;
            // with an empty list only the clear happens.
            pendingCallbacks.clear();
        }
        long result3 = System.currentTimeMillis();
        long elapsed3 = result3 - result2;
        if (elapsed3 > 1711434612125L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
