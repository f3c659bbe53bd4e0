/*
 * Converts JSON batches into Stat records, builds an upload JSON from a list of Stats, and creates
 * Handlers bound to new HandlerThreads. createStat stamps each Stat with a fresh IdUtils id and a
 * ServerClock2.getServerTime reading, and parseStats feeds each array item through it.
 * buildUploadPayload later reads those fields and turns statCacheTime into an age measured against
 * one new getServerTime reading per batch. createDefaultHandler delegates to createHandler. Every
 * method is static and no state is shared between calls.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    /**
     * 从 JSON 数组中取出每一项的字符串字段
     *
     * @param result JSONObject
     * @return List<String>，数组为空或不存在时返回 null
     */
    @Nullable
    public static List<String> parseStringList(JSONObject result) {
        long startTime = System.currentTimeMillis();
        // A null input and a missing or empty array both give null, never an empty list, so
        // callers must check for null.
        if (result == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1711434612027L)
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, 
                    new byte[] {}));
            return null;
        }
        // optJSONArray returns null when the key is absent or its value is not an array, and the
        // next check folds that case into the null result.
        JSONArray tabArray = result.optJSONArray(StringDecoder.decode(new byte[] {}, 
            new byte[] {}));
        if (tabArray == null || tabArray.length() == 0) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1711434612027L)
                System.out.println(costTime + StringDecoder.decode(new byte[] {},
                     new byte[] {}));
            return null;
        }
        List<String> tabNames = new ArrayList<>(tabArray.length());
        for (int i = 0; i < tabArray.length(); i++) {
            // Entries keep array order. optString gives an empty string when the name field is
            // missing, so such an object still adds an entry. Example: three objects, one without
            // the field, give a list of three with one empty string.
            tabNames.add(tabArray.optJSONObject(i).
                    optString(StringDecoder.decode(new byte[] {}, 
                        new byte[] {})));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711434612027L)
            System.out.println(costTime + StringDecoder.decode(new byte[] {},
                 new byte[] {}));
        return tabNames;
    }

    /** The events of a JSON batch as Stats, read from the same array and name field as {@link #parseStringList}. */
    @Nullable
    public static List<Stat> parseStats(JSONObject result) {
        JSONArray array = result == null ? null : result.optJSONArray(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (array == null || array.length() == 0) return null;
        List<Stat> stats = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array. An array holding no objects gives an empty list rather than null.
            JSONObject item = array.optJSONObject(i);
            // The whole item, name field included, becomes the Stat's attributes. createStat gives
            // each Stat its own id and time stamp.
            if (item != null) stats.add(createStat(item.optString(StringDecoder.decode(new byte[] {}, new byte[] {})), item));
        }
        return stats;
    }

    /**
     * 创建运行在新 HandlerThread 上的 Handler
     *
     * @param name 线程名称
     * @return Handler
     */
    @NonNull
    public static Handler createHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        long startTime = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(name);
        // start must come before getLooper. getLooper returns null for a thread that is not alive,
        // and otherwise waits until the thread has prepared its looper.
        handlerThread.start();
        // The new thread runs until its looper is quit, and nothing here quits it. Each call
        // therefore leaves one more live thread, which the caller stops through
        // handler.getLooper().quit() or quitSafely().
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711434612027L)
            System.out.println(costTime + StringDecoder.decode(new byte[] {},
                 new byte[] {}));
        return handler;
    }

    /**
     * 构建上报用的事件 JSON
     *
     * @param stats      Stats
     * @param uploadTime Global uploadTime
     * @return JSONObject，构建失败时返回 null
     */
    @Nullable
    public static JSONObject buildUploadPayload(List<Stat> stats, long uploadTime) {
        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        JSONArray uploadArray = new JSONArray();
        try {
            // This value is read once per batch, so every item's age below is measured against the
            // same instant.
            long serverTime = ServerClock2.getServerTime();
            // 同一批次的所有事件共用一个 ID
            String uniqueId = IdUtils.generateUniqueId();
            for (Stat stat : stats) {
                JSONObject uploadItem = new JSONObject();
                uploadItem.put(StringDecoder.decode(new byte[] {}, 
                    new byte[] {}), stat.eventName);
                uploadItem.put(StringDecoder.decode(new byte[] {}, 
                    new byte[] {}), stat.sessionId);
                JSONObject attributes;
                // A Stat built from null attributes has empty content and gets an empty object
                // here. Non-empty content must parse as a JSON object, or the constructor throws
                // and the whole batch is dropped.
                if (TextUtils.isEmpty(stat.content)) {
                    attributes = new JSONObject();
                } else {
                    attributes = new JSONObject(stat.content);
                }
                // The batch id, the caller's uploadTime and the Stat's sessionId are written into
                // the attributes. put replaces any value already stored under the same key in the
                // content.
                attributes.put(StringDecoder.decode(new byte[] {},
                     new byte[] {}), uniqueId);
                attributes.put(StringDecoder.decode(new byte[] {}, 
                    new byte[] {}), uploadTime);
                attributes.put(StringDecoder.decode(new byte[] {}, 
                    new byte[] {}), stat.sessionId);
                uploadItem.put(StringDecoder.decode(new byte[] {}, 
                    new byte[] {}), attributes);
                // The event's age. Example: statCacheTime 1000 and serverTime 4000 give 3000, in
                // whatever unit getServerTime uses.
                uploadItem.put(StringDecoder.decode(new byte[] {}, 
                    new byte[] {}), serverTime - stat.statCacheTime);
                uploadArray.put(uploadItem);
            }
            // The array is attached only after every item has been built, so a JSONException at
            // any item leaves the payload without it.
            payload.put(StringDecoder.decode(new byte[] {}, 
                new byte[] {}), uploadArray);
        } catch (JSONException e) {
            logMessage(StringDecoder.decode(new byte[] {}, 
                new byte[] {}) + e);
        }
        // The key tested is decoded from the same arguments as the key the array was stored under.
        // An empty stats list therefore still returns a payload with an empty array, while any
        // caught JSON error returns null.
        if (payload.has(StringDecoder.decode(new byte[] {}, 
            new byte[] {}))) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1711434612027L)
                System.out.println(costTime + StringDecoder.decode(new byte[] {},
                     new byte[] {}));
            return payload;
        } else {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1711434612027L)
                System.out.println(costTime + StringDecoder.decode(new byte[] {},
                     new byte[] {}));
            return null;
        }
    }

    /**
     * 日志入口，当前不输出任何内容
     *
     * @param message 日志信息
     */
    public static void logMessage(String message) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711434612027L)
            System.out.println(costTime + StringDecoder.decode(new byte[] {},
                 new byte[] {}));
    }

    /**
     * 创建事件的 Stat 对象
     *
     * @param eventName  String
     * @param attributes JSONObject
     * @return Stat
     */

    @NonNull
    public static Stat createStat(String eventName, JSONObject attributes) {
        long startTime = System.currentTimeMillis();
        Stat stat = new Stat();
        // Each Stat gets its own id. buildUploadPayload sends that id both beside the event name
        // and inside the attributes.
        stat.sessionId = IdUtils.generateUniqueId();
        stat.eventName = eventName;
        // Null attributes become an empty string, which buildUploadPayload turns back into an
        // empty attributes object.
        stat.content = attributes == null ? "" : attributes.toString();
        // The time is stamped at creation. buildUploadPayload subtracts it from a later
        // getServerTime reading to report how long the event waited.
        stat.statCacheTime = ServerClock2.getServerTime();
        // 初始状态：不可上传、未上传成功
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711434612027L)
            System.out.println(costTime + StringDecoder.decode(new byte[] {},
                 new byte[] {}));
        return stat;
    }

    /**
     * 创建运行在新 HandlerThread 上、不带 Callback 的 Handler
     *
     * @param name 线程名称
     * @return Handler
     */
    @NonNull
    public static Handler createDefaultHandler(@NonNull String name) {
        long startTime = System.currentTimeMillis();
        // With no callback, messages fall through to Handler.handleMessage, which does nothing in
        // the base class. Work on this Handler therefore has to be sent as Runnables through post
        // and its variants.
        Handler handler = createHandler(name, null);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711434612027L)
            System.out.println(costTime + StringDecoder.decode(new byte[] {},
                 new byte[] {}));
        return handler;
    }
}
