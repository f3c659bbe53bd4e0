/*
 * Collects analytics events in a StatCacheWorker and uploads them in batches. Each reported event
 * is cached, an upload check is sent with a batch size of 20, and a delayed upload is posted 15
 * seconds ahead unless one is already pending. The scheduled flag keeps at most one delayed upload
 * on the handler. run clears that flag and requests the upload, so the next event schedules a
 * fresh one. flush uploads at once and leaves the schedule alone.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 事件跟踪器
 *
 */
public final class EventBuffer implements EventReporter7, Runnable, AdStateListener {

    /**
     * 15 seconds, that is 15000 ms.
     */
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15);

    //上传的批次数量
    private static final int BATCH_SIZE = 20;

    //事件缓存
    private final StatCacheWorker eventBuffer;

    //延时上传任务是否已提交
    private volatile boolean scheduled;

    //handler，用于上传延时
    private Handler handler;

    //创建事件跟踪器
    public EventBuffer(JsonCallback cb) {
        //创建上传缓存
        this.eventBuffer = new StatCacheWorker(cb, this);
        //创建handler，后续使用延时上传
        this.handler = StatUtils.createDefaultHandler(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        //初始化事件缓存
        eventBuffer.sendInit();
        // The first check at start uses a count of 1, while each later event checks against
        // BATCH_SIZE.
        eventBuffer.sendUploadCheck(1);
        // The constructor already schedules a first delayed upload, 15 seconds after creation.
        onStateChanged(AdStateListener.STATE_IDLE);
    }

    //立即上传
    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        eventBuffer.requestUpload();

        long timeSpan = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpan > 1711434612028L) {
            System.out.println(timeSpan + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    //状态已经改变
    @Override
    public void onStateChanged(int state) {
        long currentTimeMillis = System.currentTimeMillis();
        StatUtils.logMessage(StringDecoder.decode(new byte[]{},
                new byte[]{}) + state);
        // While an upload is pending, further triggers return here without posting again, so a
        // burst of events shares one upload.
        if (scheduled) {
            long timeSpan = System.currentTimeMillis() - currentTimeMillis;
            if (timeSpan > 1711434612028L) {
                System.out.println(timeSpan + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // The state value is only logged; any state schedules the same upload.
        scheduled = true;
        StatUtils.logMessage(StringDecoder.decode(new byte[]{},
                new byte[]{}) + state);
        //提交延时任务，延时15秒上传
        handler.postDelayed(this, FLUSH_DELAY_MS);
        long timeSpan = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpan > 1711434612028L) {
            System.out.println(timeSpan + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    //将json放入到缓存中
    public void enqueue(JSONObject eventJson) {
        long currentTimeMillis = System.currentTimeMillis();
        eventBuffer.addJsonStats(eventJson);
        long timeSpan = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpan > 1711434612028L) {
            System.out.println(timeSpan + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    //清除队列等待的延时上传
    public void cancelScheduledFlush() {
        long currentTimeMillis = System.currentTimeMillis();
        if (scheduled) {
            //如果handler不为空，取消延时任务
            if (handler != null) {
                handler.removeCallbacks(this);
                // After cancelling, the flag stays true, so later onStateChanged calls return
                // early and never reach the cleared handler. No delayed upload is posted again
                // after that.
                handler = null;
            }
        }
        long timeSpan = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpan > 1711434612028L) {
            System.out.println(timeSpan + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    //上报新事件
    @Override
    public void reportEvent(String ev, JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        //添加统计json数据到缓存
        eventBuffer.addStat(ev, data);
        // Each new event rechecks the cache against the batch size of 20.
        eventBuffer.sendUploadCheck(BATCH_SIZE);
        // Every event also ensures a delayed upload, so a partial batch is still sent after at
        // most 15 seconds.
        onStateChanged(AdStateListener.STATE_LOADED);
        long timeSpan = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpan > 1711434612028L) {
            System.out.println(timeSpan + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    //延时任务到期，执行上传
    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        // The flag is cleared before uploading, so events that arrive during the upload can
        // schedule the next one.
        scheduled = false;
        eventBuffer.requestUpload();
        long timeSpan = System.currentTimeMillis() - currentTimeMillis;
        if (timeSpan > 1711434612028L) {
            System.out.println(timeSpan + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
