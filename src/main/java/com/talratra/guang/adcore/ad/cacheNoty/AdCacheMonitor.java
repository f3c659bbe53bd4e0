/*
 * Runs a periodic check of the ad cache and passes each result on to registered listeners. An
 * instance owns one AdCache2, whose change listener is notifyMonitors, and a single-thread
 * scheduler that runs refreshCache with a fixed delay. The listener list and the one-off loader
 * are static, so every instance reports to the same listeners. Calls go init or start, then stop
 * to pause, then release to drop the scheduler and the cache.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.AdCache2;
import unnamed.LoaderEntry;
import unnamed.ResultCallback2;
import unnamed.StatsCallback;

/**
 * 高价未展示广告的缓存监控: 定时筛一遍缓存池 ({@link AdCache2}), 把每个符合回收条件的广告
 * (广告位, eCPM, 剩余有效毫秒) 通知给登记的监听者.
 */
public class AdCacheMonitor {
    private static final long CHECK_INTERVAL_MILLIS = AdCache2.MINUTE_MILLIS;
    /**
     * Copy-on-write, so listeners can be added or removed on other threads while notifyMonitors
     * iterates.
     */
    private static final List<StatsCallback> monitors = new CopyOnWriteArrayList<>();
    /**
     * One worker thread, so loadCache requests run one at a time in submission order, each on a
     * fresh AdCache2 with a null listener.
     */
    private static final ExecutorService loadExecutor = Executors.newSingleThreadExecutor();

    private AdCache2 cache;
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?> task;

    /** 取一个广告位当前可回收的缓存广告; 结果在主线程回调, 没有时为 null */
    public static void loadCache(int positionId, ResultCallback2 callback) {
        loadExecutor.execute(() -> new AdCache2(null).loadAd(positionId, callback));
    }

    public static void registerMonitor(@NonNull StatsCallback callback) {
        registerMonitor(null, callback);
    }

    /** 登记监听者; 给出宿主时随宿主销毁自动注销 */
    public static void registerMonitor(@Nullable LifecycleOwner owner, @NonNull StatsCallback callback) {
        // Registering the same callback twice keeps a single entry, so that callback is told only
        // once per ad.
        if (!monitors.contains(callback)) {
            monitors.add(callback);
        }
        if (owner != null) {
            AutoUnregisterLifeObserver observer = new AutoUnregisterLifeObserver() {
                @Override
                protected void onEvent(@NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        monitors.remove(callback);
                    }
                }
            };
            observer.setLifecycle(owner.getLifecycle());
            owner.getLifecycle().addObserver(observer);
        }
    }

    private static void notifyMonitors(HashMap<Integer, LoaderEntry> entries) {
        for (LoaderEntry entry : entries.values()) {
            // Entries without a loader are skipped; each valid entry is sent to every listener.
            if (entry == null || entry.loader == null) {
                continue;
            }
            for (StatsCallback monitor : monitors) {
                monitor.onReport(entry.loader.getPositionId(), entry.loader.getEcpm(), entry.getRemainingMillis());
            }
        }
    }

    public void init() {
        if (cache == null) {
            cache = new AdCache2(AdCacheMonitor::notifyMonitors);
        }
    }

    public void start() {
        init();
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        if (task == null) {
            AdCache2 current = cache;
            // An initial delay of 0 runs the first check at once, and the fixed delay counts from
            // the end of each run; an existing task keeps start from scheduling twice.
            task = scheduler.scheduleWithFixedDelay(current::refreshCache, 0, CHECK_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
        }
    }

    public void stop() {
        if (task != null) {
            // Passing false lets a check that is already running finish; the scheduler is kept so
            // that start can resume.
            task.cancel(false);
            task = null;
        }
    }

    public void release() {
        stop();
        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }
        // A later start builds a new cache and a new scheduler.
        cache = null;
    }
}
