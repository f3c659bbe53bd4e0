/*
 * Passes each ad-load outcome to six callbacks, which the singleton's constructor builds once, and
 * gives each callback its own TaskExecutor job. After a successful load, each callback receives
 * the loader through loadAd. After a failure, each callback gets registerListener instead. In both
 * cases, the message a callback reports goes to AdUserState together with that callback's ad type.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 将广告加载结果分发给各个处理任务，每个任务在 TaskExecutor 上异步执行
 */
public class AdDispatcher2 implements AdLoadListener {
    private final List<AdLoadCallback> tasks = new ArrayList<>();

    private AdDispatcher2() {
        tasks.add(RevenueTracker.getInstance());
        tasks.add(new AdEcpmTracker());
        tasks.add(new AdPriceLoader());
        tasks.add(new PriceFetcher());
        tasks.add(new AdImpressionCounter());
        tasks.add(new ImpressionCounter());
    }

    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first used; JVM class initialization runs this constructor
         * only once.
         */
        private static final AdDispatcher2 instance = new AdDispatcher2();

        private InstanceHolder() {
        }

        public static AdDispatcher2 getInstance() {
            return instance;
        }
    }

    public static AdDispatcher2 getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void onLoaded(AdLoader adData) {
        // A null loader is ignored, and no callback is notified at all, not even through the
        // failure path.
        if (adData == null) {
            return;
        }

        for (AdLoadCallback it : tasks) {
            TaskExecutor.execute(() -> runLoadTaskWithLoader(it, adData));
        }
    }

    @Override
    public void onFailed() {
        for (AdLoadCallback it : tasks) {
            TaskExecutor.execute(() -> {
                runLoadTask(it);
            });
        }
    }

    private void runLoadTaskWithLoader(AdLoadCallback task, AdLoader adData) {
        task.loadAd(adData, msg -> AdUserState.getInstance().checkAndReport(task.getAdType(), msg));
    }

    private void runLoadTask(AdLoadCallback task) {
        task.registerListener(msg -> AdUserState.getInstance().checkAndReport(task.getAdType(), msg));
    }
}
