/*
 * Stores statistic records in a Room database and uploads them in batches. Every database step
 * runs on the thread of the handler built in the constructor. The public send and add methods only
 * queue a message; handleMessage unwraps it and dispatch does the insert, cleanup or upload. When
 * the database is locked, retryLocked requeues a copy inside an Envelope after a delay. For an
 * upload, runInTransaction calls back into call, which selects and marks pending rows before the
 * list goes to the reporter, and before each message a one-time reflective wrap makes the
 * InvalidationTracker's Runnable log its exceptions.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * 应用日志信息缓存操作工具类。
 */
public final class StatCacheWorker implements Handler.Callback, Callable<List<Stat>> {

    // 操作消息定义
    private static final int MSG_INIT = 101;
    /**
     * These are the what codes dispatch switches on; any other code is ignored.
     */
    private static final int MSG_ADD_JSON = 102;
    private static final int MSG_UPLOAD = 103;
    private static final int MSG_SAVE_STAT = 104;
    /**
     * Every public request goes through this handler, so its Looper runs the database work one
     * message at a time.
     */
    private final Handler handler;
    /**
     * Receives each batch that selectStatsForUpload picked and marked inside the transaction.
     */
    private final StatReporter sender;
    /**
     * May be null; when set, it hears STATE_LOADING whenever an upload check finds pending rows.
     */
    private final AdStateListener listener;
    // 标识是否已对 InvalidationTracker 中的 Runnable 进行过 Hook
    private volatile boolean trackerHooked = false;
    /**
     * The handler is created with this object as its callback, so handleMessage receives
     * everything the public methods send.
     */
    public StatCacheWorker(JsonCallback callback, AdStateListener listener) {
        sender = new StatReporter(callback);
        this.listener = listener;
        handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }
    @Override
    public boolean handleMessage(Message msg) {
        // Each method times itself and prints the cost only above a fixed limit; these checks
        // never change the result.
        long start = System.currentTimeMillis();
        // A null message is ignored; returning false here and below lets the Handler's own
        // handleMessage run as well.
        if (msg == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711434612028L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Runs on every message but does its work only until the wrap has succeeded once.
        hookInvalidationTracker();
        try {
            dispatch(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // Message.obtain copies the message because the Looper recycles the original after
            // this method returns, and it is the copy that gets requeued.
            retryLocked(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            // A full or failing disk only prints the trace, so that message's work is dropped
            // without a retry.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    private void dispatch(Message msg) {
        long start = System.currentTimeMillis();
        // Retried messages carry their payload in an Envelope, so each case unwraps it before
        // casting; a payload of another type throws ClassCastException, which handleMessage does
        // not catch.
        Object msgObj = msg.obj;
        switch (msg.what) {
            case MSG_INIT: {
                StatDatabaseProvider.getStatDao().clearUploadFlags();
                StatDatabaseProvider.getStatDao().deleteUploaded();
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            case MSG_ADD_JSON: {
                JSONObject msgJson = (msgObj instanceof Envelope) ? (JSONObject) ((Envelope) msgObj).body : (JSONObject) msgObj;
                // parseStats may return null or an empty list, and then nothing is inserted or
                // logged.
                List<Stat> stats = StatUtils.parseStats(msgJson);
                if (stats != null && !stats.isEmpty()) {
                    StatDatabaseProvider.getStatDao().insertAll(stats);
                    StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                }
                break;
            }
            case MSG_UPLOAD: {
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // count is the least number of pending rows that triggers an upload; a null
                // payload fails on unboxing.
                int count = (msgObj instanceof Envelope) ? (Integer) ((Envelope) msgObj).body : (Integer) msgObj;
                int statCount = 0;
                try {
                    // If counting fails, statCount stays 0, so the check ends with no listener
                    // call and no upload.
                    statCount = StatDatabaseProvider.getStatDao().countPending();
                } catch (Exception e) {
                    AppLog.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                if (listener != null && statCount != 0) {
                    listener.onStateChanged(AdStateListener.STATE_LOADING);
                }
                // Example: with count 10, 7 pending rows only notify the listener, while 12 lead
                // to an upload; requestUpload passes 0, so any nonzero count uploads.
                if (statCount != 0 && statCount >= count) {
                    boolean enable = ComponentRegistry.get(AdService.class).isLogEnabled();
                    // When isLogEnabled returns true the batch is only logged and the rows stay
                    // pending.
                    if (enable) {
                        StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        try {
                            //选择上传数据并修改数据状态，避免重复上传
                            List<Stat> statList = StatDatabaseProvider.getDatabase().runInTransaction(this);
                            // The list comes from call inside the transaction, so its rows are
                            // already marked when uploadStats receives them; a full disk during
                            // that step skips the upload.
                            sender.uploadStats(statList);
                            StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + statList);
                        } catch (SQLiteFullException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case MSG_SAVE_STAT: {
                Stat stat = (msgObj instanceof Envelope) ? (Stat) ((Envelope) msgObj).body : (Stat) msgObj;
                try {
                    // An insert that fails on a full disk is printed, and the log line below still
                    // runs.
                    StatDatabaseProvider.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            }
            default: {
                break;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private void retryLocked(Message msg, SQLiteDatabaseLockedException e) {
        long start = System.currentTimeMillis();
        Object body = msg.obj;
        if (body instanceof Envelope) {
            // A message already wrapped with retries 1 ends the current database transaction and
            // is requeued after 5000 ms; any other retries value rethrows the lock exception out
            // of handleMessage.
            if (((Envelope) body).retries == 1) {
                StatDatabaseProvider.getDatabase().endTransaction();
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.sendMessageDelayed(msg, 5000L);
            } else {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711434612028L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        } else {
            // On the first lock failure the payload is wrapped with retries 1 and requeued after
            // 3000 ms.
            Envelope envelope = new Envelope();
            envelope.retries = 1;
            envelope.body = body;
            msg.obj = envelope;
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000L);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 发送初始化任务
     *
     */
    public void sendInit() {
        long start = System.currentTimeMillis();
        // 构造消息实例
        Message message = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(message);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 添加JSON格式的统计打点数据到数据库 准备上传
     *
     * @param stats 日志打点数据
     */
    public void addJsonStats(JSONObject stats) {
        long start = System.currentTimeMillis();
        // Device details are attached on the caller's thread before queuing, so the handler only
        // parses and inserts.
        stats = DeviceInfoHelper.attachDeviceInfo(stats, ComponentRegistry.get(AdService.class).getApplication());
        // 构造消息实例
        Message message = handler.obtainMessage(MSG_ADD_JSON, stats);
        handler.sendMessage(message);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 添加打点数据到数据库 准备上传
     *
     * @param event   打点事件
     * @param context 打点数据
     */
    public void addStat(String event, JSONObject context) {
        long start = System.currentTimeMillis();
        // The Stat is built on the caller's thread; only the insert is queued.
        Stat stat = StatUtils.createStat(event, context);
        Message message = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(message);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 发送上传任务
     *
     * @param delay 触发上传所需的最少缓存条数
     */
    public void sendUploadCheck(int delay) {
        long start = System.currentTimeMillis();
        // The count travels as a boxed Integer in msg.obj, which dispatch unboxes.
        Message message = handler.obtainMessage(MSG_UPLOAD, delay);
        handler.sendMessage(message);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 检查并请求立即上传应用日志数据至服务器
     */
    public void requestUpload() {
        long start = System.currentTimeMillis();
        // A threshold of 0 makes the upload depend only on there being any pending rows.
        sendUploadCheck(0);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Invoked by runInTransaction in dispatch, so the selection and marking share one transaction.
     */
    @Override
    public List<Stat> call() throws Exception {
        long start = System.currentTimeMillis();
        List<Stat> statList = selectStatsForUpload();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statList;
    }
    public List<Stat> selectStatsForUpload() throws Exception {
        long start = System.currentTimeMillis();
        // A failure in this cleanup propagates out of runInTransaction, unlike a failure in the
        // read below.
        StatDatabaseProvider.getStatDao().deleteUploaded();
        List<Stat> statList;
        try {
            statList = StatDatabaseProvider.getStatDao().getPendingStats();
        } catch (Exception e) {
            statList = new ArrayList<>();
            AppLog.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> statIdList = new ArrayList<>();
        // An empty batch returns early, so markUploading is never called with no ids.
        if (statList.isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711434612028L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return statList;
        }
        // Each returned row's sessionId is collected so markUploading covers the whole batch
        // before the list leaves the transaction.
        for (Stat stat : statList) {
            statIdList.add(stat.sessionId);
        }
        StatDatabaseProvider.getStatDao().markUploading(statIdList);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statList;
    }
    private void hookInvalidationTracker() {
        final long start = System.currentTimeMillis();
        // The flag is volatile and set only after the field is replaced, so a skipped or failed
        // attempt is tried again on the next message.
        if (trackerHooked) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711434612028L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseProvider.getDatabase().getInvalidationTracker();
            // A missing field or a value of another type lands in the catch below and is logged.
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final Runnable original = (Runnable) field.get(tracker);
            // A null Runnable leaves the tracker untouched and the flag false.
            if (original == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711434612028L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 替换默认实现，添加异常捕捉代码
            Runnable wrapped = new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    try {
                        // Any Exception from the tracker's own work is logged instead of reaching
                        // the thread that runs it.
                        original.run();
                    } catch (Exception e) {
                        AppLog.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1711434612028L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            field.set(tracker, wrapped);
            trackerHooked = true;
        } catch (Exception e) {
            AppLog.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612028L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Wraps a requeued payload: retries records the lock retry stage and body holds the original
     * msg.obj; the private constructor limits creation to StatCacheWorker.
     */
    public static class Envelope {
        public int retries;
        public Object body;
        private Envelope() {
        }
    }
}
