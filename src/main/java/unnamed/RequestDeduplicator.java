/*
 * Sends each TestResult report once per owner-plus-testName key. request skips keys already marked
 * done in an MMKV store or still in flight, records the key as pending, and submits through
 * ApiClient. The success callback persists the key as done and clears it from pending. The error
 * callback and any exception only clear pending, so those keys can be retried. One lazily created
 * instance owns the pending list shared by all callers.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 上报请求去重：进行中的请求不重复发起，成功后持久化标记，相同 key 不再上报
 */
public class RequestDeduplicator {
    private static volatile RequestDeduplicator instance;
    /**
     * Holds keys that were submitted but not yet answered; the copy-on-write list lets caller and
     * callback threads add, check and remove entries without extra locking.
     */
    private final List<String> pending = new CopyOnWriteArrayList<>();

    private RequestDeduplicator() {
    }

    private static final String cacheName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The key is written to MMKV before it is removed from pending, so a concurrent request sees
     * it as either in flight or done. If the store is unavailable the key is not persisted, and a
     * later request sends it again.
     */
    private void onSuccess(String newKey, TestResult request, JSONObject response) {
        // 上报成功后，相同参数不再重复请求
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(cacheName);
        if (mmkv != null) {
            mmkv.encode(newKey, true);
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        pending.remove(newKey);
    }

    /**
     * Only clears pending and leaves no persisted mark, so the same key may be submitted again.
     */
    private void onError(TestResult request, String newKey, VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        pending.remove(newKey);
    }

    public static RequestDeduplicator getInstance() {
        // Double-checked locking; the volatile field keeps other threads from seeing a partly
        // built instance.
        if (instance == null) {
            synchronized (RequestDeduplicator.class) {
                if (instance == null) {
                    instance = new RequestDeduplicator();
                }
            }
        }
        return instance;
    }

    /**
     * 上报数据，相同 key 只上报一次
     */
    public void request(TestResult requestData) {
        // The key is the owner followed directly by the test name, e.g. owner "u1" and testName
        // "t2" give "u1t2".
        String newKey = requestData.owner + requestData.testName;
        try {
            MMKV mmkv = MmkvProvider.getInstance().getMmkv(cacheName);
            if (mmkv != null && mmkv.decodeBool(newKey)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestData.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // The persisted check runs first; a repeat call made while the first submission still
            // awaits its response returns here without submitting.
            if (pending.contains(newKey)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestData.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // The key is added before submitting, so it is already pending even if a callback runs
            // before submitRequest returns.
            pending.add(newKey);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestData.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            ApiClient.getInstance().submitRequest(requestData, response -> onSuccess(newKey, requestData, response), error -> onError(requestData, newKey, error));
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestData.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            pending.remove(newKey);
        }
    }
}
