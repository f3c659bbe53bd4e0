/*
 * Builds the ad requests for one ad position and hands them back on the main thread. requestAds
 * sends the work to ThreadUtils3. deliverAds then runs a fixed pipeline: getAds makes one state
 * per configured item, sortAdsWith orders them by eCPM from high to low, and filterAds numbers the
 * price tiers. sortAds then asks AdLoaderBuilder for a loader per state and keeps only states that
 * got one. All steps read the shared positionConfig and adContext. logTag and logPrefix stay null
 * until saveParam sets them.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 一个加载器加载的单个广告位
 */
public class PositionAdLoader implements AdListService {

    /**
     * Chain that supplies pricing mode, ad type, timeout, context and ad config for every request,
     * and that collects each loader sortAds creates.
     */
    public LoaderChain adContext;

    public String logTag;

    public String logPrefix;

    /**
     * Source of the position items for getAds and of the bidding flag for buildRequestParams;
     * applyConfig replaces it.
     */
    public PositionConfigBean positionConfig;

    public AppState callback;

    public boolean debugEnabled;

    /**
     * Returns at once; deliverAds does the loading through ThreadUtils3.execute, and the callback
     * is invoked later from ThreadUtils3.runOnMainThread.
     */
    @Override
    public void requestAds(@MainThread AdCallback2<List<AdRequestState>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils3.execute(() -> deliverAds(callback));
        long costMs = System.currentTimeMillis() - currentTimeMillis;
        if (costMs > 1711434612287L) {
            System.out.println(costMs + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Constructor for PositionAdLoader
     *
     * @param context        LoaderChain context
     * @param positionConfig PositionConfigBean configuration
     * @param state          AppState instance
     * @param enableDebug    boolean flag for debug mode
     */
    public PositionAdLoader(LoaderChain context, PositionConfigBean positionConfig, AppState state, boolean enableDebug) {
        debugEnabled = enableDebug;
        this.positionConfig = positionConfig;
        adContext = context;
        callback = state;
    }

    /**
     * 更新广告位配置
     */
    @Override
    public void applyConfig(PositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces the whole config; only later getAds and buildRequestParams calls see the new
        // items and bidding flag.
        this.positionConfig = config;
        long costMs = System.currentTimeMillis() - currentTimeMillis;
        if (costMs > 1711434612287L) {
            System.out.println(costMs + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位列表
     */
    @Override
    public List<AdRequestState> getAds() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always a new list, never null; a null or empty item list in the config yields an empty
        // result, but positionConfig itself must not be null.
        List<AdRequestState> mAdStates = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem position : adConfig) {
                AdRequestState adRequestState = new AdRequestState();
                // Each state starts with only its item; loadCount and adLoader are filled in later
                // by filterAds and bindLoader.
                adRequestState.positionItem = position;
                mAdStates.add(adRequestState);
            }
        }
        long costMs = System.currentTimeMillis() - currentTimeMillis;
        if (costMs > 1711434612287L) {
            System.out.println(costMs + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
        }
        return mAdStates;
    }

    /**
     * Creates and binds loaders, keeping the input order. States whose loader comes back null are
     * dropped from the result and from the chain. It expects loadCount to be set already, because
     * bindLoader copies it into the loader priority.
     */
    @Override
    public List<AdRequestState> sortAds(List<AdRequestState> list) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.debug(logTag, logPrefix + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
        List<AdRequestState> boundStates = new ArrayList<>();
        // Looked up once for the chain's pricing mode and shared by every item in the loop.
        AdStrategyConfig.PositionAdTypeConfig configBean = AdConfig3.getInstance().getSourceConfig(adContext.getPricingMode());
        // A blocker is passed only in debug mode; otherwise requestAd receives null, which its
        // filter parameter allows.
        AdPlatformBlocker filter = FeatureFlags.isDebugMode() ? new AdPlatformBlocker() : null;
        AdAttachTracker builder = new AdAttachTracker(adContext.getAdType());
        // Built once and reused, so every item in this pass gets the same context, session key,
        // position key and timeout.
        AdLoaderBuilder.LoadRequest loadParams = buildRequestParams();
        boolean anySkipped = false;
        for (AdRequestState state : list) {
            AdLoaderBuilder.LoadResult loaderResult = requestAd(state.positionItem, configBean, loadParams, filter);
            // A skip on any item sets the flag, so at most one toast is shown after the loop
            // however many items were skipped.
            if (loaderResult.skipped) {
                anySkipped = true;
            }
            AdLoader adLoader = loaderResult.loader;
            if (adLoader != null) {
                // Binding comes before appendToChain, so the loader already carries its tier
                // priority when the chain receives it.
                bindLoader(state, adLoader);
                boundStates.add(state);
                builder.attachLoader(adLoader);
                adContext.appendToChain(adLoader);
            }
        }
        if (anySkipped) {
            ToastUtils.showShort(CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
        }
        if (AppLog.isEnabled() && boundStates.size() > 0) {
            for (AdRequestState state : boundStates) {
                AppLog.info(logTag, logPrefix + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{})
                        + state.positionItem.getAdId() + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{})
                        + state.adLoader.getLoaderName()
                        + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}) + state.adLoader.priority
                        + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
            }
        }
        // The list is an unmodifiable view, so callers cannot add or remove states; the states
        // themselves can still be changed.
        List readOnlyStates = Collections.unmodifiableList(boundStates);
        logAdList(readOnlyStates);
        long costMs = System.currentTimeMillis() - currentTimeMillis;
        if (costMs > 1711434612287L) {
            System.out.println(costMs + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
        }
        return readOnlyStates;
    }

    /**
     * Sorts the given list in place with EcpmComparator and returns that same list object.
     */
    @Override
    public List<AdRequestState> sortAdsWith(List<AdRequestState> list, Comparator<AdRequestState> comparator) {
        long currentTimeMillis = System.currentTimeMillis();
        Collections.sort(list, new EcpmComparator());
        long costMs = System.currentTimeMillis() - currentTimeMillis;
        if (costMs > 1711434612287L) {
            System.out.println(costMs + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 按eCPM从高到低排序
     */
    public static final class EcpmComparator implements Comparator {
        @Override
        public int compare(Object o, Object o1) {
            long currentTimeMillis = System.currentTimeMillis();
            int comparePrice = comparePrice((AdRequestState) o, (AdRequestState) o1);
            long costMs = System.currentTimeMillis() - currentTimeMillis;
            if (costMs > 1711434612286L) {
                System.out.println(costMs + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
            }
            return comparePrice;
        }

        /**
         * Orders by descending eCPM: prices 5.0 and 3.0 give -1, so 5.0 goes first. Both position
         * items must be non-null, because the prices are read before the identity check.
         */
        public int comparePrice(AdRequestState first, AdRequestState second) {
            long currentTimeMillis = System.currentTimeMillis();
            double price1 = first.positionItem.getEcpmPrice();
            double price2 = second.positionItem.getEcpmPrice();
            if (first == second) {
                long costMs = System.currentTimeMillis() - currentTimeMillis;
                if (costMs > 1711434612286L) {
                    System.out.println(costMs + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // Equal prices give 0. Collections.sort is stable, so equal-price items keep their
            // config order. A NaN price also gives 0 against any value, since both comparisons are
            // false.
            int result = price1 > price2 ? -1 : price1 < price2 ? 1 : 0;
            long costMs = System.currentTimeMillis() - currentTimeMillis;
            if (costMs > 1711434612286L) {
                System.out.println(costMs + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 同eCPM分层
     *
     * @param list 广告位列表
     * @return 分层后的列表
     */
    @Override
    public List<AdRequestState> filterAds(List<AdRequestState> list) {
        // Groups runs of equal price into tiers by comparing each price with the previous one
        // only. For example, sorted prices 5, 5, 3, 3, 1 give loadCount 1, 1, 2, 2, 3. This needs
        // the list sorted first: unsorted prices 5, 3, 5 give 1, 2, 3.
        long currentTimeMillis = System.currentTimeMillis();
        // Sentinel price, so the first item starts tier 1 unless its price is exactly -999, in
        // which case it gets 0.
        double lastEcpmPrice = -999;
        int currentLoadCount = 0;
        for (AdRequestState state : list) {
            double currentEcpm = state.positionItem.getEcpmPrice();
            if (lastEcpmPrice != currentEcpm) {
                currentLoadCount += 1;
            }
            // Assigned in place on each state; the same list is returned, so the caller's states
            // now carry their tier.
            state.loadCount = currentLoadCount;
            if (AppLog.isEnabled()) {
                AppLog.debug(logTag, logPrefix + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{})
                        + state.positionItem.getAdId() + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{})
                        + currentEcpm + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}) + currentLoadCount);
            }
            // Only the previous price is remembered, which is why non-adjacent equal prices end up
            // in different tiers.
            lastEcpmPrice = currentEcpm;
        }
        long costMs = System.currentTimeMillis() - currentTimeMillis;
        if (costMs > 1711434612287L) {
            System.out.println(costMs + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 日志输出
     */
    public void logAdList(List<AdRequestState> list) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.debug(logTag, logPrefix + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
        long costMs = System.currentTimeMillis() - currentTimeMillis;
        if (costMs > 1711434612287L) {
            System.out.println(costMs + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化广告状态
     */
    public void bindLoader(AdRequestState state, AdLoader loader) {
        // Copies the tier into the loader priority, so loaders with the same eCPM share a
        // priority. It also links the loader back to its state for later use and for the log in
        // sortAds.
        long currentTimeMillis = System.currentTimeMillis();
        loader.priority = state.loadCount;
        state.adLoader = loader;
        long costMs = System.currentTimeMillis() - currentTimeMillis;
        if (costMs > 1711434612287L) {
            System.out.println(costMs + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存日志标签与前缀
     */
    @Override
    public void saveParam(String logTag, String logPrefix) {
        // Fills the tag and prefix that every log line in this class prepends; until this runs,
        // both are null.
        long currentTimeMillis = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.logTag = logTag;
        long costMs = System.currentTimeMillis() - currentTimeMillis;
        if (costMs > 1711434612287L) {
            System.out.println(costMs + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 组装广告位加载所需的公共参数
     */
    public AdLoaderBuilder.LoadRequest buildRequestParams() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderBuilder.LoadRequest request = new AdLoaderBuilder.LoadRequest();
        LoaderChain chain = adContext;
        request.context = chain.context;
        // The bidding flag comes from the current position config, not from the chain.
        request.useBidding = positionConfig.isBidStrategy();
        request.adContext = chain.adConfig;
        request.positionConfig = positionConfig;
        // Request id and position key both come from the chain's ad config, so every item in one
        // pass shares them.
        request.requestId = chain.getAdConfig().getSessionKey();
        request.positionKey = chain.getAdConfig().getPositionKey();
        request.timeoutMs = adContext.getTimeoutMillis();
        long costMs = System.currentTimeMillis() - currentTimeMillis;
        if (costMs > 1711434612287L) {
            System.out.println(costMs + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * 广告位加载
     */
    public AdLoaderBuilder.LoadResult requestAd(PositionConfigBean.PositionConfigItem config, AdStrategyConfig.PositionAdTypeConfig typeConfig, AdLoaderBuilder.LoadRequest param, @Nullable PositionFilter filter) {
        AdLoaderBuilder.LoadResult result;
        long currentTimeMillis = System.currentTimeMillis();
        // AdLoaderBuilder decides whether a loader is created or the item skipped; this method
        // only logs and passes the result on.
        result = AdLoaderBuilder.loadItem(param, config, typeConfig, filter);
        if (result.loader == null) {
            // The reason is logged only for a null loader with a non-empty message; the result is
            // returned unchanged either way, and the caller checks loader and skipped itself.
            if (!TextUtils.isEmpty(result.message)) {
                AppLog.debug(logTag, logPrefix + result.message);
            }
            long costMs = System.currentTimeMillis() - currentTimeMillis;
            if (costMs > 1711434612287L) {
                System.out.println(costMs + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long costMs = System.currentTimeMillis() - currentTimeMillis;
        if (costMs > 1711434612287L) {
            System.out.println(costMs + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs on the worker thread started by requestAds, and only the callback is posted to the main
     * thread. The order is needed: sorting puts equal prices next to each other for tier
     * numbering, and tiers must exist before sortAds binds priorities.
     */
    private void deliverAds(AdCallback2<List<AdRequestState>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.debug(logTag, logPrefix + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
        // getAds returns a new list, so sorting in place never reorders the config's own item
        // list.
        List<AdRequestState> filterAds = filterAds(sortAdsWith(getAds(), new EcpmComparator()));
        AppLog.debug(logTag, logPrefix + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}) + filterAds.size());
        List<AdRequestState> adRequestStates = sortAds(filterAds);
        ThreadUtils3.runOnMainThread(() -> {
            long mainThreadTime = System.currentTimeMillis();
            // The list built on the worker thread is captured unchanged; the callback receives the
            // read-only list from sortAds.
            callback.onResult(adRequestStates);
            long costMs = System.currentTimeMillis() - mainThreadTime;
            if (costMs > 1711434612287L) {
                System.out.println(costMs + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
            }
        });
        long costMs = System.currentTimeMillis() - currentTimeMillis;

        if (costMs > 1711434612287L) {
            System.out.println(costMs + CompressUtils.getStackTraceMessage(new byte[]{}, new byte[]{}));
        }
    }
}
