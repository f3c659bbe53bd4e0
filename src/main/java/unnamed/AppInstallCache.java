/*
 * Tracks ad-clicked apps until they are installed or their record expires, keeping the records in
 * a concurrent map that is saved to MMKV as JSON and reloaded by the private constructor. addApp
 * passes through addPendingApp, which stores a ClickRecord and calls scheduleFlush. scheduleFlush
 * lazily starts a single DelayedWorker HandlerThread and posts processPendingApps to it with no
 * delay. Each pass reports installed apps, drops finished records, saves the map through
 * TaskExecutor, and reposts itself after 60000 ms while records remain. Every method times itself
 * and prints the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 跟踪应用点击广告后的安装状态
 *
 * <p>该类是一个单例类，用于跟踪用户点击广告后的应用安装情况。
 * 记录已点击广告的应用，并定期检查应用是否已安装。
 * 如果应用成功安装，则上报该应用的广告信息；
 * 如果记录已过期仍未安装，则放弃跟踪。
 */
public class AppInstallCache {
    // 日志标签
    private static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String UNUSED_TEXT = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    // 存储已点击广告的应用的键
    private static final String CACHE_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    // 存储结构
    private final MMKV storage = StoreUtils.openStore(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    ));
    // 已点击广告的应用
    private final Map<String, ClickRecord> pendingApps = new ConcurrentHashMap<>();
    // 定时任务工作线程
    private DelayedWorker flushWorker;

    // 在后台任务中将已点击广告的应用保存到存储中
    private void reportSlowCall() {
        // Despite its name, this method only hands saveToStorage to TaskExecutor, so the elapsed
        // time measured below covers the posting, not the write.
        long currentTime= System.currentTimeMillis();
        TaskExecutor.getInstance().post(() -> {
            saveToStorage();
        });
        long tmpSlowTime = System.currentTimeMillis() - currentTime;
        // Prints only when the elapsed milliseconds exceed this fixed threshold; the same check
        // closes every method in the class.
        if(tmpSlowTime > 1711434612242L){
            System.out.println(tmpSlowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

/**
 * 将已点击广告的应用保存到存储中
 */
private void saveToStorage() {
    long currentTime= System.currentTimeMillis();
    // The whole map is serialised on each save, so records removed by processPendingApps vanish
    // from storage on the next save rather than being deleted one by one.
    this.storage.encode(CACHE_KEY, GsonUtils.toJson(this.pendingApps));
    long tmpSlowTime = System.currentTimeMillis() - currentTime;
    if(tmpSlowTime > 1711434612242L){
        System.out.println(tmpSlowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

    public static AppInstallCache getInstance() {
        long currentTime= System.currentTimeMillis();
        // Delegates to the holder class, whose static field is built once by the JVM on first
        // access; that first access also runs the constructor's storage load.
        AppInstallCache returnValue =   InstanceHolder.getInstance();
        long tmpSlowTime = System.currentTimeMillis() - currentTime;
        if(tmpSlowTime > 1711434612242L){
            System.out.println(tmpSlowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
    * 安排下一次应用安装检查。
    *
    * 如果尚未创建定时任务工作线程，则创建并启动它。
    * 如果有待处理的应用程序，则安排一个新的任务立即执行。
    */
    private void scheduleFlush() {
        long currentTime= System.currentTimeMillis();
        // The worker is created and started only once, because HandlerThread.start throws if it is
        // called a second time on the same thread.
        if (this.flushWorker == null) {
            Runnable flushTask = () -> {
                processPendingApps();
            };
            // The worker keeps this lambda as its only task, so every later scheduleTask call
            // reruns processPendingApps.
            this.flushWorker = new DelayedWorker(flushTask);
            DelayedWorker.startWorker(this.flushWorker);
        }
        // With an empty map no run is posted, and the worker thread simply idles.
        if (!this.pendingApps.isEmpty()) {
            AppLog.info(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // postTask clears any pending run first, so a new click replaces an outstanding 60000
            // ms wait with an immediate check.
            DelayedWorker.scheduleTask(this.flushWorker, 0L);
        }
        long tmpSlowTime = System.currentTimeMillis() - currentTime;
        if(tmpSlowTime > 1711434612242L){
            System.out.println(tmpSlowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
    * 处理已点击广告的应用的安装状态。
    *
    * 如果已点击广告的应用被安装，则会上报其广告信息；
    * 如果已点击广告的应用记录已过期，则会放弃跟踪。
    * 仍有待处理的应用时，一分钟后再次检查。
    */
    private void processPendingApps() {
        long currentTime= System.currentTimeMillis();
        // Returns without rescheduling, so the periodic loop stops until scheduleFlush is called
        // again.
        if (this.pendingApps.isEmpty()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tmpSlowTime = System.currentTimeMillis() - currentTime;
            if(tmpSlowTime > 1711434612242L){
                System.out.println(tmpSlowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AppInitializer2.isDebugEnabled()) {
            AppLog.info(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + this.pendingApps);
        }
        Iterator<String> iterator = this.pendingApps.keySet().iterator();
        // Keys to drop are collected and removed after the loop, so the loop does not remove
        // entries from the map while iterating over it.
        List<String> expiredPackageNames = new ArrayList();
        while (iterator.hasNext()) {
            String packageName = iterator.next();
            // An expired record is dropped without checking installation or reporting. For
            // example, with records A (expired), B (installed) and C (not installed), A and B are
            // removed, only B is reported, and C stays for the next pass.
            if (this.pendingApps.get(packageName).isExpired()) {
                AppLog.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                expiredPackageNames.add(packageName);
            } else {
                if (AppUtils.isAppInstalled(packageName)) {
                    AppLog.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String sourceTag = this.pendingApps.get(packageName).getSourceTag();
                    // A null sourceTag still lets the record be removed below, but nothing is
                    // reported for it.
                    if (sourceTag != null) {
                        // sourceTag holds the JSON of the clicked ad written by addPendingApp. It
                        // is parsed back as AdPositionInfo and flagged active before it is sent.
                        AdPositionInfo installedAppDetail = GsonUtils.fromJson(sourceTag, AdPositionInfo.class);
                        installedAppDetail.setActive2(true);
                        EventReporter4.sendExtendedReport(installedAppDetail);
                    }
                    // Removing an installed app's record after reporting it means each stored
                    // click is reported at most once.
                    expiredPackageNames.add(packageName);
                } else {
                    AppLog.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        for (String packageName2 : expiredPackageNames) {
            this.pendingApps.remove(packageName2);
        }
        // The map is saved only after removals, so storage reflects what remains after this pass.
        reportSlowCall();
        if (!this.pendingApps.isEmpty()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This repeats the check every 60000 ms for as long as uninstalled, unexpired records
            // remain.
            DelayedWorker.scheduleTask(this.flushWorker, 60000L);
        } else {
            AppLog.info(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        long tmpSlowTime = System.currentTimeMillis() - currentTime;
        if(tmpSlowTime > 1711434612242L){
            System.out.println(tmpSlowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
    * 将新状态的应用添加到待跟踪列表中，应用已安装时跳过
    *
    * @param cachedAdItem 缓存的广告对象
    */
    private void addPendingApp(CachedAdItem cachedAdItem) {
        long currentTime= System.currentTimeMillis();
        ClickRecord clickRecord = new ClickRecord();
        // The item's id is used as the package name, both for the install check and as the map
        // key.
        String packageName = cachedAdItem.getId();
        // An app that is already installed when its ad is clicked is never tracked, so nothing is
        // reported for it.
        if (AppUtils.isAppInstalled(packageName)) {
            AppLog.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tmpSlowTime = System.currentTimeMillis() - currentTime;
            if(tmpSlowTime > 1711434612242L){
                System.out.println(tmpSlowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        clickRecord.setAppPackageName(packageName);
        // The record takes the item's creation time, not the current time, so expiry is counted
        // from when the item was created.
        clickRecord.setClickTime(cachedAdItem.getCreatedAt());
        clickRecord.setSourceTag(GsonUtils.toJson(cachedAdItem.ad));
        // A second click on the same package replaces the earlier record, so only the latest ad
        // and time are kept. The map is not saved here; it is written only after the next
        // processing pass.
        this.pendingApps.put(packageName, clickRecord);
        scheduleFlush();
        long tmpSlowTime2 = System.currentTimeMillis() - currentTime;
        if(tmpSlowTime2 > 1711434612242L){
            System.out.println(tmpSlowTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flushIfConnected() {
        long currentTime= System.currentTimeMillis();
        // When the config is disabled, records loaded from storage stay in the map unprocessed.
        if (!AppInitializer2.getAppConfig().isEnabled()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tmpSlowTime = System.currentTimeMillis() - currentTime;
            if(tmpSlowTime > 1711434612242L){
                System.out.println(tmpSlowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.pendingApps.isEmpty()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tmpSlowTime2 = System.currentTimeMillis() - currentTime;
            if(tmpSlowTime2 > 1711434612242L){
                System.out.println(tmpSlowTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Restarts checking for records that survived in storage, for example after the
        // constructor reloaded them, without adding anything new.
        scheduleFlush();
        long tmpSlowTime3 = System.currentTimeMillis() - currentTime;
        if(tmpSlowTime3 > 1711434612242L){
            System.out.println(tmpSlowTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
    * 添加要跟踪的应用。
    *
    * 将新应用添加到待跟踪的应用列表中，并安排定时任务检查应用是否已安装。
    *
    * @param cachedAdItem 要添加的应用的缓存广告对象
    */
    public void addApp(CachedAdItem cachedAdItem) {
        long currentTime= System.currentTimeMillis();
        // Clicks are ignored outright while the config is disabled; no record is kept for later.
        if (!AppInitializer2.getAppConfig().isEnabled()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tmpSlowTime = System.currentTimeMillis() - currentTime;
            if(tmpSlowTime > 1711434612242L){
                System.out.println(tmpSlowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (cachedAdItem == null) {
            long tmpSlowTime2 = System.currentTimeMillis() - currentTime;
            if(tmpSlowTime2 > 1711434612242L){
                System.out.println(tmpSlowTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addPendingApp(cachedAdItem);
        long tmpSlowTime3 = System.currentTimeMillis() - currentTime;
        if(tmpSlowTime3 > 1711434612242L){
            System.out.println(tmpSlowTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 私有构造函数
     * <p>
     * 从存储中加载已点击广告的应用
     */
    private AppInstallCache() {
        // The constructor reads from a key decoded here rather than from CACHE_KEY.
        String json = this.storage.decodeString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(json)) {
            // The raw cast is needed because the TypeToken carries the generic type only at
            // runtime.
            Map<String, ClickRecord> map = (Map) GsonUtils.fromJson(json, new TypeToken<Map<String, ClickRecord>>() {
            }.getType());
            // A null parse result leaves the map empty rather than failing the constructor.
            if (map != null) {
                this.pendingApps.putAll(map);
            }
        }
    }

    /**
     * 内部静态单例持有类
     */
    public static class InstanceHolder {
        // 单例实例
        private static final AppInstallCache INSTANCE = new AppInstallCache();

        private InstanceHolder() {
        }

        /**
         * 获取单例实例
         *
         * @return AppInstallCache 单例实例
         */
        public static AppInstallCache getInstance() {
            long currentTime= System.currentTimeMillis();
            AppInstallCache returnValue =   INSTANCE;
            long tmpSlowTime = System.currentTimeMillis() - currentTime;
            if(tmpSlowTime > 1711434612242L){
                System.out.println(tmpSlowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;

        }
    }

    /**
     * 延迟工作线程
     * <p>
     * 用于定期检查应用安装状态
     */
    public static class DelayedWorker extends HandlerThread {

        /**
         * The handler stays null until ensureStarted runs, so postTask must only be called after
         * startWorker.
         */
        private Handler handler;

        /**
         * This is a single fixed task; each post re-queues the same Runnable.
         */
        private final Runnable task;

        public DelayedWorker(Runnable runnable) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task=runnable;
        }

        // 安排任务执行
        public static void scheduleTask(DelayedWorker delayedWorker, long delay) {
            long currentTime= System.currentTimeMillis();
            delayedWorker.postTask(delay);
            long tmpSlowTime = System.currentTimeMillis() - currentTime;
            if(tmpSlowTime > 1711434612242L){
                System.out.println(tmpSlowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 启动Handler线程。如果handler为空，则创建一个新的Handler。
         */
        private void ensureStarted() {
            long currentTime= System.currentTimeMillis();
            start();
            if (this.handler == null) {
                // getLooper blocks until the started thread has prepared its looper, so the
                // handler is bound to the worker thread and the task runs there.
                this.handler = new Handler(getLooper());
            }
            long tmpSlowTime = System.currentTimeMillis() - currentTime;
            if(tmpSlowTime > 1711434612242L){
                System.out.println(tmpSlowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 发送任务到处理器
         *
         * @param delay 延迟时间
         */
        private void postTask(long delay) {
            long currentTime= System.currentTimeMillis();
            // Passing null removes every pending callback and message on this handler, so at most
            // one run of the task is ever queued.
            this.handler.removeCallbacksAndMessages(null);
            // A delay of 0 queues the task to run as soon as the worker thread's looper reaches
            // it.
            this.handler.postDelayed(this.task, delay);
            long tmpSlowTime = System.currentTimeMillis() - currentTime;
            if(tmpSlowTime > 1711434612242L){
                System.out.println(tmpSlowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 启动Worker线程
         *
         * @param delayedWorker 延迟工作线程
         */
        public static void startWorker(DelayedWorker delayedWorker) {
            long currentTime= System.currentTimeMillis();
            // Must run before any scheduleTask call, since it is what creates the handler that
            // postTask uses.
            delayedWorker.ensureStarted();
            long tmpSlowTime = System.currentTimeMillis() - currentTime;
            if(tmpSlowTime > 1711434612242L){
                System.out.println(tmpSlowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
