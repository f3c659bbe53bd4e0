/*
 * Keeps the best recent bid record for each integer slot index and persists the whole set as JSON
 * in an MMKV store, so it survives restarts. The single instance is reached through getInstance
 * and InstanceHolder, and it loads that JSON once at construction. recordBid inserts or replaces a
 * slot's record, and markShowed flags a record as shown for a matching source session. buildParams
 * turns an unexpired record into request parameters and drops an expired one. Every change is
 * followed by saveAsync, which rewrites the full map under storeKey.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordCache {
    /**
     * A sorted concurrent map, because saveToStore serializes it through a call handed to
     * ThreadUtils3 while callers may still read and change entries.
     */
    private final Map<Integer, BidRecordBean> bids = new ConcurrentSkipListMap<>();
    /**
     * These are set once in the static block below; storeKey names the MMKV entry that holds the
     * JSON map, and logTag tags every verbose log.
     */
    private final static String logTag;
    private final static String cacheKey;
    private final static String storeKey;
    /**
     * Field initializers run before the constructor body, so the store is already open when the
     * constructor calls loadFromStore.
     */
    private final MMKV store = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{},
        new byte[]{}));

    static {
        logTag = StringDecoder.decode(new byte[]{},
        new byte[]{});
        cacheKey = StringDecoder.decode(new byte[]{},
        new byte[]{});
        storeKey = StringDecoder.decode(new byte[]{},
        new byte[]{});
    }

    /**
     * Hands saveToStore to ThreadUtils3.execute instead of calling it directly, so the mutating
     * methods don't serialize the map themselves.
     */
    private void saveAsync() {
        long time = System.currentTimeMillis();
        ThreadUtils3.execute(this::saveToStore);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711434612355L) System.out.println(cost + StringDecoder.decode(new byte[]{},
        new byte[]{}));
    }

    private void saveToStore() {
        long time = System.currentTimeMillis();
        // The whole map is written on each save, so the stored value is always a full snapshot
        // that replaces the previous one rather than a delta.
        String text = JSON.toJSONString(bids);
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{},
        new byte[]{}) + text);
        store.encode(storeKey, text);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711434612355L) System.out.println(cost + StringDecoder.decode(new byte[]{},
        new byte[]{}));
    }

    public static BidRecordCache getInstance() {
        long time = System.currentTimeMillis();
        BidRecordCache instance = InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711434612355L) System.out.println(cost + StringDecoder.decode(new byte[]{},
        new byte[]{}));
        return instance;
    }

    /**
     * The comparison is strict. With requestTime 1000, a check at 86401000 gives a difference of
     * exactly 86400000 and is not yet expired, while a check at 86401001 is.
     */
    private boolean isExpired(BidRecordBean bean) {
        long time = System.currentTimeMillis();
        // a record expires one day after its request
        boolean flag = System.currentTimeMillis() - bean.requestTime > 86400000L;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711434612355L) System.out.println(cost + StringDecoder.decode(new byte[]{},
        new byte[]{}));
        return flag;
    }

    /**
     * This constructor is private and is reached only from InstanceHolder's static initializer, so
     * loading from the store happens once per process.
     */
    private BidRecordCache() {
        loadFromStore();
    }

    private void loadFromStore() {
        long time = System.currentTimeMillis();
        // The empty default stands for a missing key, and the isEmpty check then skips parsing
        // entirely.
        String text = store.decodeString(storeKey, "");
        if (!TextUtils.isEmpty(text)) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{},
            new byte[]{}) + text);
            Map<Integer, BidRecordBean> temp = JSON.parseObject(text, new TypeReference<Map<Integer, BidRecordBean>>(){});
            // A null or empty parse result leaves the map untouched; otherwise the stored entries
            // are added to it.
            if (temp!=null&&!temp.isEmpty()) bids.putAll(temp);
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711434612355L) System.out.println(cost + StringDecoder.decode(new byte[]{},
        new byte[]{}));
    }

    private boolean hasConfig() {
        long time = System.currentTimeMillis();
        boolean flag = AdLoaderFactory5.createChannel(StringDecoder.decode(new byte[]{},
        new byte[]{})) != null;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711434612355L) System.out.println(cost + StringDecoder.decode(new byte[]{},
        new byte[]{}));
        return flag;
    }

    /**
     * The record at index is flagged only when it exists and its sourceSessionId equals the given
     * sessionId, and only then is the map saved. A null sessionId or a mismatch changes nothing.
     */
    public void markShowed(String channel, String sessionId, int index) {
        long time = System.currentTimeMillis();
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{},
        new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{},
        new byte[]{}) + index + StringDecoder.decode(new byte[]{},
        new byte[]{}) + channel);
        BidRecordBean bean = bids.get(index);
        if (bean != null && sessionId != null && sessionId.equals(bean.sourceSessionId)) {
            bean.isShowed = true;
            saveAsync();
         }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711434612355L) System.out.println(cost + StringDecoder.decode(new byte[]{},
        new byte[]{}));
    }

    /**
     * Returns null when the slot has no record or the record is expired, and in the expired case
     * it also removes the record and saves. Otherwise it returns a fresh map of string parameters
     * built from the record.
     */
    public ArrayMap<String, String> buildParams(int index, boolean init) {
        long time = System.currentTimeMillis();
        BidRecordBean bean = bids.get(index);
        ArrayMap<String, String> params = null;
        if (bean != null) {
            if (!isExpired(bean)) {
                params = new ArrayMap<>();
                // sourceType is compared against four constants in order, and the first match
                // picks the parameter added; any other value, null included, falls to the final
                // else.
                if (StringDecoder.decode(new byte[]{},
        new byte[]{}).equals(bean.sourceType)) {
                     params.put(StringDecoder.decode(new byte[]{},
        new byte[]{}), StringDecoder.decode(new byte[]{},
        new byte[]{}));
                 } else if (StringDecoder.decode(new byte[]{},
        new byte[]{}).equals(bean.sourceType)) {
                     params.put(StringDecoder.decode(new byte[]{},
        new byte[]{}), StringDecoder.decode(new byte[]{},
        new byte[]{}));
                 } else if (StringDecoder.decode(new byte[]{},
        new byte[]{}).equals(bean.sourceType)) {
                     params.put(StringDecoder.decode(new byte[]{},
        new byte[]{}), StringDecoder.decode(new byte[]{},
        new byte[]{}));
                 } else if (StringDecoder.decode(new byte[]{},
        new byte[]{}).equals(bean.sourceType)) {
                     params.put(StringDecoder.decode(new byte[]{},
        new byte[]{}), StringDecoder.decode(new byte[]{},
        new byte[]{}));
                 } else  params.put(StringDecoder.decode(new byte[]{},
        new byte[]{}), StringDecoder.decode(new byte[]{},
        new byte[]{}));
                // Adds the bonus to ecpm, scales by 100 and truncates with the int cast. For
                // example, ecpm 1.234 and bonus 0.5 give 173.4, which is sent as "173".
                params.put(StringDecoder.decode(new byte[]{},
        new byte[]{}), String.valueOf((int) ((bean.ecpm + AdManagerFactory.getInstance().getEcpmBonus(). doubleValue()) * 100.0)));
                params.put(StringDecoder.decode(new byte[]{},
        new byte[]{}), init? StringDecoder.decode(new byte[]{},
        new byte[]{}):StringDecoder.decode(new byte[]{},
        new byte[]{}));
                params.put(StringDecoder.decode(new byte[]{},
        new byte[]{}), bean.isShowed ? StringDecoder.decode(new byte[]{},
        new byte[]{}): StringDecoder.decode(new byte[]{},
        new byte[]{}));
            } else {
                 // Expired records are dropped lazily here when read, and the removal is
                 // persisted.
                 bids.remove(index);
                 saveAsync();
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711434612355L) System.out.println(cost + StringDecoder.decode(new byte[]{},
        new byte[]{}));
        return params;
    }

    /**
     * Only logs, and stores nothing, when sourceSessionId or sourceAdId is null. The success flag
     * is logged but not kept in the record.
     */
    public void recordBid(boolean success, String sessionId, String sourceSessionId, String sourceType, String sourceAdId,
                          int index, double ecpm, String adId, boolean skip, long requestTime) {
        long time = System.currentTimeMillis();
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{},
        new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{},
        new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{},
        new byte[]{}) + index + StringDecoder.decode(new byte[]{},
        new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{},
        new byte[]{}) + sourceAdId + StringDecoder.decode(new byte[]{},
        new byte[]{}) + adId + StringDecoder.decode(new byte[]{},
        new byte[]{}) + success + StringDecoder.decode(new byte[]{},
        new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{},
        new byte[]{}) + skip + StringDecoder.decode(new byte[]{},
        new byte[]{}) + requestTime);
        if (sourceSessionId != null && sourceAdId != null){
            BidRecordBean bean = bids.get(index);
            // The bean is serialized only when logging is enabled, which avoids the JSON cost
            // otherwise.
            if (bean != null && AppLog.isEnabled()) AppLog.verbose(logTag, StringDecoder.decode(new byte[]{},
        new byte[]{}) + JSON.toJSONString(bean));
            // The new bid replaces the stored one when the slot is empty, expired, from another
            // session, or had a lower ecpm. For example, with a stored ecpm of 2.0 in the same
            // live session, a bid of 1.5 or 2.0 is ignored, while 3.0 replaces it.
            if (bean == null || isExpired(bean) || !sessionId.equals(bean.sessionId)|| bean.ecpm<ecpm) {
                bids.put(index, new BidRecordBean(sessionId, sourceSessionId, sourceType, sourceAdId, index, ecpm, adId, skip, requestTime));
                saveAsync();
            }
            long cost = System.currentTimeMillis() - time;
            if (cost > 1711434612355L) System.out.println(cost + StringDecoder.decode(new byte[]{},
        new byte[]{}));
        } else  {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1711434612355L) System.out.println(cost + StringDecoder.decode(new byte[]{},
        new byte[]{}));
        }
    }

    /**
     * This is the holder idiom: the JVM initializes this class, and so builds the instance, once
     * and thread-safely, on the first call to getInstance.
     */
    public static final class InstanceHolder {
        private static final BidRecordCache instance;

        static {
            instance = new BidRecordCache();
        }

        private InstanceHolder() {

        }

        public static BidRecordCache getInstance() {
            long time = System.currentTimeMillis();
            BidRecordCache bidRecordCache = instance;
            long cost = System.currentTimeMillis() - time;
            if (cost > 1711434612355L) System.out.println(cost + StringDecoder.decode(new byte[]{},
        new byte[]{}));
            return bidRecordCache;
        }
    }
}
