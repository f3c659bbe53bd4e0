/*
 * Base class for one ad source's loader. It tracks a load through mState plus several parallel
 * boolean flags, and each load is closed exactly once by onLoadSuccess or onLoadFailed, which pass
 * the loader to onLoadFinished. onLoadFinished notifies the observer or chain only when that
 * object is an AdLoadScheduler. prepareLoad starts a load and routes bidding loaders through
 * requestBid; the rest go straight to load. show checks isReady, marks the loader used and then
 * walks the subclass display chain. Loaders link through mNext and mPrev, so callers can scan
 * forward for the next unstarted or showable one.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.Observer;

import unnamed.AdEventListener2;
import unnamed.AdListenerHub;
import unnamed.AdLoadScheduler;
import unnamed.AdLoadController;
import unnamed.AdPositionInfo;
import unnamed.AdPositionLoader2;
import unnamed.AdReport;
import unnamed.AdUserState;
import unnamed.AdViewHolder;
import unnamed.ContentItem;
import unnamed.ContentView;
import unnamed.DebugOverlayView;
import unnamed.Library;
import unnamed.LoaderChain;
import unnamed.PositionConfig;
import unnamed.ValueWrapper;

/**
 * 一个广告源 (某平台的一个广告位 id) 的加载器. 加载链 ({@link LoaderChain}) 按优先级、权重与 eCPM 排列加载器,
 * 依次 (或并行) 发起加载, 读取各加载器的状态 (加载中 / 成功 / 失败 / 过期 / 已展示) 挑出要展示的广告.
 * <p>
 * 子类在 {@link #loadAd()} 里向平台 SDK 请求广告, 成功时调 {@link #onLoadSuccess()}, 失败时调
 * {@link #onLoadFailed(String)}; 在 {@link #showAd(Activity)} 里展示. 同一环节在各子类里的其它叫法
 * (如 doLoad、renderAd) 都是这两步的别名, 默认实现依次转交, 子类覆写哪个名字都会被调到.
 */
public abstract class AdLoader {
    /** 加载状态: 未开始、加载中、已加载、失败 */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_FAILED = 2;
    /**
     * Only STATE_LOADED makes isLoaded true; getStateName reports any value outside these
     * constants as "idle".
     */
    public static final int STATE_LOADED = 5;

    /** 加载器可用性 ({@link #getStatus()}): 可用、已使用 / 已展示、加载失败、已过期 */
    public static final int STATUS_OK = 0;
    /**
     * getStatus tests these in the order used, failed, expired, so a shown ad that has also
     * expired still reports STATUS_USED.
     */
    public static final int STATUS_USED = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_EXPIRED = 3;

    /** 标记位 */
    public static final int FLAG_CACHED = 1;
    /**
     * Each flag is its own bit in mFlags, so flags combine; FLAG_CACHED | FLAG_PRIORITY = 17, for
     * example, makes isPrimaryCacheType true.
     */
    public static final int FLAG_BIDDING = 2;
    public static final int FLAG_BID_WIN = 4;
    public static final int FLAG_BID_LOSS = 8;
    public static final int FLAG_PRIORITY = 16;
    public static final int FLAG_SHARED = 32;
    public static final int FLAG_PRELOADED = 64;

    /** 未设置缓存有效期时的默认值 (分钟) */
    private static final int DEFAULT_CACHE_MINUTES = 30;

    // ---- 创建时给定 ----
    public Context context;
    private AdLoadController mController;
    /**
     * May be null; every accessor below that reads it checks for null and falls back to 0, null or
     * false.
     */
    public PositionConfigBean.PositionConfigItem positionConfigItem;
    /**
     * The four listener fields are assigned together here and in createLoader; only listener
     * itself is read in this class.
     */
    public AdEventListener2 listener;
    public AdEventListener2 adListener;
    public AdEventListener2 eventListener;
    public AdEventListener2 adEventListener;
    public ContentItem contentItem;
    public Application application;
    /** 平台侧的广告位 id (各子类的叫法不同) */
    public String sourceId;
    /**
     * These id fields all receive sourceId in the constructor, and every id getter below returns
     * sourceId rather than them.
     */
    public String positionId;
    public String slotId;
    public String posId;
    public String placementId;
    public String codeId;
    public String unitId;
    public String adUnitId;

    // ---- 由配置得出 ----
    /** 广告位类型 */
    private int positionType;
    public int mSlotId;
    public int adType;
    public int mAdType;
    public String adId;
    public String logTag;
    public String tag;
    public String TAG;
    public String adTag;
    public String loaderTag;

    // ---- 加载与展示状态 ----
    public int mState = STATE_IDLE;
    /**
     * The volatile flags make writes from a platform callback thread visible to other threads.
     * loadStarted drives pollNext and isLoadable, and loadFinished is the one-shot latch that
     * makes the success and failure callbacks take effect only once.
     */
    public volatile boolean loadStarted;
    public volatile boolean loading;
    public volatile boolean loadFinished;
    public volatile boolean loadSucceeded;
    public volatile boolean loadFailed;
    public volatile boolean finished;
    public volatile boolean succeeded;
    public volatile boolean done;
    public boolean ready = true;
    public boolean loadable = true;
    public boolean pending;
    public boolean used;
    public boolean reported;
    /** 参与竞价 */
    public boolean auction;
    /** 有平台回传的 eCPM */
    public boolean hasEcpm;
    /**
     * Null means "no price"; setEcpm keeps hasEcpm and price in step with it, but a direct write
     * to this field does not.
     */
    public Double ecpm;
    /** 出价 (分), 竞价胜出通知用 */
    public int price;
    public int priority;
    /**
     * The reporter receives the position type and platform in the constructor, the request id in
     * setRequestId, and the error code in reportLoadFailure.
     */
    public AdReport infoReporter = new AdReport();
    public final LoadTimer timeRecorder = new LoadTimer();
    /**
     * The same object as timeRecorder, not a copy, so writes through either name are visible
     * through both.
     */
    public final LoadTimer timer = timeRecorder;

    /**
     * A bitmask of the FLAG_* bits; markBidding, markCached, markPriority, markShared, addFlag and
     * removeFlag are the only writers.
     */
    private int mFlags;
    private boolean mShown;
    private boolean mShowing;
    private boolean mDestroyed;
    private boolean mInvalidated;
    private boolean mBlocked;
    private boolean mAvailable = true;
    private boolean mShowLimited;
    private boolean mSupplement;
    private String mFailReason;
    private String mRequestId;
    private String mSessionId;
    private long mLoadStartTime;
    /**
     * Stamped with elapsedRealtime, which keeps counting during deep sleep, so cache expiry
     * includes sleep time; mLoadStartTime uses uptimeMillis instead.
     */
    private long mLastLoadTime;
    private long mTimeoutMs;
    /**
     * Zero or negative means getCacheMinutes falls back to the 30-minute default.
     */
    private int mExpireMinutes;
    private int mIndex;
    private int mShareCount;
    private int mLoadCount;
    private double mScore;
    private PositionConfigBean mPositionConfig;
    private PositionConfig mConfig;
    private AdPositionLoader2 mPositionLoader;
    private AdPositionLoader2 mParentDealer;
    private ValueWrapper mCallback;
    private LoaderChain mOwnerChain;
    private LoaderChain mOwner;
    private Observer mObserver;
    private AdLoader mPrev;
    private AdLoader mNext;
    private AdLoader mFallbackLoader;
    private AdLoader mLinkedLoader;
    private Source mSource;
    private AdListenerHub.SearchResult mStrategy;
    /**
     * Null unless applyEcpmConfig received metrics; when set, getCompareEcpm uses it instead of
     * the raw eCPM.
     */
    private Double mStrategyPrice;
    /**
     * Recursion guard for the getSourceType/getAdSourceType pair.
     */
    private boolean mResolvingType;

    public AdLoader(Context context, AdLoadController controller, PositionConfigBean.PositionConfigItem item,
                    AdEventListener2 listener, ContentItem contentItem, String sourceId) {
        this.context = context;
        this.mController = controller;
        this.positionConfigItem = item;
        this.listener = listener;
        this.adListener = listener;
        this.eventListener = listener;
        this.adEventListener = listener;
        this.contentItem = contentItem;
        // application stays null when there is no context or the application context is not an
        // Application.
        Context app = context == null ? null : context.getApplicationContext();
        this.application = app instanceof Application ? (Application) app : null;
        this.sourceId = sourceId;
        this.positionId = sourceId;
        this.slotId = sourceId;
        this.posId = sourceId;
        this.placementId = sourceId;
        this.codeId = sourceId;
        this.unitId = sourceId;
        this.adUnitId = sourceId;
        // Without a config item, positionType, adType and priority stay 0 and adId stays null.
        if (item != null) {
            positionType = item.getAdPositionType();
            adType = item.getAdType();
            adId = item.getAdId();
            priority = item.getPriorityS();
            if (item.thirdEcpm != null) {
                // Goes through setEcpm so hasEcpm and price are derived along with ecpm.
                setEcpm(item.thirdEcpm);
            }
        }
        // Copied after the config block, so these mirror the values just read from the item.
        mSlotId = positionType;
        mAdType = adType;
        String platform = item == null ? null : item.getAdPlatform();
        // A loader class FooLoader with a null platform and sourceId "123" gets the tag
        // FooLoader[null:123], because string concatenation prints null as "null".
        logTag = getClass().getSimpleName() + "[" + platform + ":" + sourceId + "]";
        tag = logTag;
        TAG = logTag;
        adTag = logTag;
        loaderTag = logTag;
        // The reporter's position id is the numeric position type as text, not sourceId.
        infoReporter.setPositionId(String.valueOf(positionType));
        infoReporter.setLabel(platform);
    }

    // =================================================================================================
    // 加载
    // =================================================================================================

    /** 加载链的入口: 记下开始时间, 进入加载中, 向平台发起请求 */
    public void prepareLoad() {
        // Calls made while loading, after a finished load (until reset clears loadFinished) or
        // after destroy are ignored, so begin and activate can be called repeatedly without a
        // second request.
        if (loading || loadFinished || mDestroyed) {
            return;
        }
        loadStarted = true;
        loading = true;
        mState = STATE_LOADING;
        // Counts only starts that pass the guard above.
        mLoadCount++;
        mLoadStartTime = SystemClock.uptimeMillis();
        // The loader and its timer share the same uptime reading.
        timeRecorder.setStartTime(mLoadStartTime);
        logInit();
        try {
            // The bidding flag picks the requestBid route; by default it reaches load() as well,
            // through startBidding.
            if (isBidding()) {
                requestBid();
            } else {
                load();
            }
        } catch (RuntimeException e) {
            // A RuntimeException thrown synchronously by the request becomes a normal failure, so
            // the scheduler is still told. A missing message becomes the text "null".
            onLoadFailed(String.valueOf(e.getMessage()));
        }
    }

    public void begin() {
        prepareLoad();
    }

    public void activate() {
        prepareLoad();
    }

    /** 竞价加载器先取价 */
    public void requestBid() {
        // Default bidding path: requestBid, then startBidding, then load.
        startBidding();
    }

    public void startBidding() {
        load();
    }

    /** 向平台 SDK 请求广告 */
    public void load() {
        // Load alias chain: load, loadAd, doLoad, loadFeedAd. A subclass overrides any one of
        // these, and the walk stops there unless the override calls super.
        loadAd();
    }

    public void loadAd() {
        doLoad();
    }

    public void doLoad() {
        loadFeedAd();
    }

    public void loadFeedAd() {
        // The end of the chain fails with "no loader for <ClassName>". A subclass that overrides
        // none of the load methods therefore finishes as a failure instead of staying in the
        // loading state forever.
        onLoadFailed("no loader for " + getClass().getSimpleName());
    }

    /** 平台回调加载成功 */
    public void onLoadSuccess() {
        // A late success after a failure or timeout, or a duplicate callback, is dropped by this
        // latch.
        if (loadFinished) {
            return;
        }
        loading = false;
        loadFinished = true;
        finished = true;
        loadSucceeded = true;
        succeeded = true;
        done = true;
        mState = STATE_LOADED;
        // Starts the expiry clock that isExpired compares against.
        mLastLoadTime = SystemClock.elapsedRealtime();
        // Subclass field collection runs before anyone is told about the load.
        logFetchedFields();
        // The listener hears of the load before onLoadFinished hands this loader on.
        if (listener != null) {
            listener.onAdLoaded();
        }
        onLoadFinished(this);
    }

    /** 平台回调加载失败 */
    public void onLoadFailed(String reason) {
        // The same latch as in onLoadSuccess: a failure after success is ignored, so these two
        // paths never leave both loadSucceeded and loadFailed true.
        if (loadFinished) {
            return;
        }
        // Kept so show can pass the reason to the listener later, and so onLoadFailed() can reuse
        // it.
        mFailReason = reason;
        loading = false;
        loadFinished = true;
        finished = true;
        loadFailed = true;
        done = true;
        mState = STATE_FAILED;
        onLoadFinished(this);
    }

    /** loader (本加载器) 加载结束: 交给观察的调度器或所在的链挑选 */
    public void onLoadFinished(AdLoader loader) {
        // An observer set through attachObserver takes precedence over the chain, and getChain
        // prefers mOwnerChain over mOwner. If the chosen object is not an AdLoadScheduler,
        // including when it is null, nobody is notified.
        Object target = mObserver != null ? mObserver : getChain();
        if (target instanceof AdLoadScheduler) {
            ((AdLoadScheduler) target).onLoadFinished(loader);
        }
    }

    public void onLoadFailed() {
        // Uses whatever setError or setFailReason stored last; if nothing was stored, the reason
        // is null.
        onLoadFailed(mFailReason);
    }

    // 加载失败在各子类里的其它叫法
    public void notifyLoadFailed() {
        onLoadFailed();
    }

    public void notifyFailure() {
        onLoadFailed();
    }

    public void notifyFailed() {
        onLoadFailed();
    }

    public void reportLoadFail() {
        onLoadFailed();
    }

    public void fail(String reason) {
        onLoadFailed(reason);
    }

    public void onLoadError(String reason) {
        onLoadFailed(reason);
    }

    public void reportLoadError(String reason) {
        onLoadFailed(reason);
    }

    public void reportLoadError() {
        onLoadFailed();
    }

    public void onLoadError() {
        onLoadFailed();
    }

    public void notifyLoadFailed(String reason) {
        onLoadFailed(reason);
    }

    public void handleFailure(String reason) {
        onLoadFailed(reason);
    }

    public void reportFailure(String reason) {
        onLoadFailed(reason);
    }

    public void handleFailure(int code, String reason) {
        // Goes through reportLoadFailure so the error code reaches the reporter before the failure
        // is processed.
        reportLoadFailure(code, reason);
    }

    /** 只记下失败原因, 加载结束另行通知 */
    public void setError(String reason) {
        mFailReason = reason;
    }

    public void recordError(String reason) {
        setError(reason);
    }

    public void recordLoadError(String reason) {
        setError(reason);
    }

    public void recordReason(String reason) {
        setError(reason);
    }

    public void setLoadErrorMessage(String reason) {
        setError(reason);
    }

    public void clearLoadingState() {
        // Clears only loading. If no result has arrived yet, loadFinished is still false, so a
        // later prepareLoad can start a new request.
        loading = false;
    }

    public void reportLoadFailure(int code, String message) {
        // The level is set first, so the reporter already holds the code when onLoadFinished runs.
        infoReporter.setLevel(code);
        onLoadFailed(message);
    }

    /** 轮到链上的下一个加载器 */
    public void loadNext() {
        // Starts only the immediate successor. If that loader is already loading or finished, its
        // own guard makes this a no-op, and the call does not skip ahead.
        if (mNext != null) {
            mNext.prepareLoad();
        }
    }

    /** 平台未在时限内返回 */
    public void onTimeout() {
        // With setTimeoutMs(3000) the reason reads "timeout 3000ms"; if no timeout was ever set it
        // reads "timeout 0ms". Once timed out, a late success is dropped by the loadFinished
        // latch.
        onLoadFailed("timeout " + mTimeoutMs + "ms");
    }

    /** 撤销未完成的加载, 以便重新加载 */
    public void cancel() {
        // Only resets flags. A platform callback that still arrives afterwards passes the
        // loadFinished check and completes this loader.
        loading = false;
        loadStarted = false;
        // Only an in-flight state drops back to idle; a loaded or failed state is kept.
        if (mState == STATE_LOADING) {
            mState = STATE_IDLE;
        }
    }

    /** 清空加载结果, 可再次加载 */
    public void reset() {
        // Clears results but keeps mFlags, ecpm, mLoadCount, mDestroyed and mLastLoadTime. The old
        // load time does not matter, because isExpired requires loadSucceeded and the next success
        // overwrites it.
        cancel();
        loadFinished = false;
        finished = false;
        loadSucceeded = false;
        succeeded = false;
        loadFailed = false;
        done = false;
        reported = false;
        used = false;
        mShown = false;
        mShowing = false;
        mFailReason = null;
        mState = STATE_IDLE;
    }

    // =================================================================================================
    // 展示
    // =================================================================================================

    /** 加载链的展示入口 */
    public void show(Activity activity, int enterType) {
        // When the loader is not ready, the listener gets the last failure reason. That reason is
        // null when the ad loaded but has since expired or been used.
        if (!isReady()) {
            if (listener != null) {
                listener.onAdFailed(mFailReason);
            }
            return;
        }
        // The loader is marked used before display starts, so a reentrant isReady or show during
        // display already sees it as taken.
        markUsed();
        mShowing = true;
        logParams(logTag);
        showAd(activity);
        // These flags change only after showAd returns normally.
        mShown = true;
        mShowing = false;
        // Tracking is reported after the display chain has run.
        reportTrackingData();
    }

    /** 展示后的第三方曝光上报 */
    public void reportTrackingData() {
    }

    public boolean hasActivity() {
        return context instanceof Activity;
    }

    /**
     * Display alias chain: showAd, show, renderAd, attachAdView, showBanner, onShow,
     * attachActivity, bindActivity, bindToActivity, onActivityBound, attachDrawView,
     * onActivityAttached, onResume, then onActivityResume, which does nothing. An override of any
     * link ends the walk there unless it calls super.
     */
    public void showAd(Activity activity) {
        show(activity);
    }

    public void show(Activity activity) {
        renderAd(activity);
    }

    public void renderAd(Activity activity) {
        attachAdView(activity);
    }

    public void attachAdView(Activity activity) {
        showBanner(activity);
    }

    public void showBanner(Activity activity) {
        onShow(activity);
    }

    public void onShow(Activity activity) {
        attachActivity(activity);
    }

    public void attachActivity(Activity activity) {
        bindActivity(activity);
    }

    public void bindActivity(Activity activity) {
        bindToActivity(activity);
    }

    /** 以创建时的上下文 (是 Activity 时) 展示 */
    public void bindActivity() {
        // Does nothing when the loader was created with a non-Activity context.
        if (context instanceof Activity) {
            bindActivity((Activity) context);
        }
    }

    public void bindToActivity(Activity activity) {
        onActivityBound(activity);
    }

    public void onActivityBound(Activity activity) {
        attachDrawView(activity);
    }

    public void attachDrawView(Activity activity) {
        onActivityAttached(activity);
    }

    public void onActivityAttached(Activity activity) {
        onResume(activity);
    }

    public void onResume(Activity activity) {
        onActivityResume(activity);
    }

    public void onActivityResume(Activity activity) {
    }

    public void onResume() {
        // A separate path from onResume(Activity); it ends in resumeAd, not in the display chain.
        resumeAd();
    }

    public void resumeAd() {
    }

    public void markUsed() {
        used = true;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public void consume() {
        markUsed();
    }

    public void markShared() {
        // Only sets the bit; share counting is done separately by addShareCount.
        mFlags |= FLAG_SHARED;
    }

    public void addShareCount() {
        mShareCount++;
    }

    // =================================================================================================
    // 释放
    // =================================================================================================

    public void release() {
        // Release alias chain: release, destroy, destroyAd.
        destroy();
    }

    public void releaseAd() {
        release();
    }

    public void destroy() {
        destroyAd();
    }

    public void destroyAd() {
        // Only flags are set. isReady, isAvailable, isLoadable, isRetryable and prepareLoad all
        // check mDestroyed, so a destroyed loader is neither offered nor restarted, and reset does
        // not undo this.
        mDestroyed = true;
        loading = false;
    }

    /** 竞价输给 winner 后释放本加载器 */
    public void destroy(AdLoader winner) {
        // The loss notice runs while the loader is still live; release follows.
        onBidLost(winner);
        release();
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    // =================================================================================================
    // 竞价
    // =================================================================================================

    public boolean isBidding() {
        // Set by markBidding, by addFlag(FLAG_BIDDING), or by updateBidState once a price exists.
        return (mFlags & FLAG_BIDDING) != 0;
    }

    public void markBidding() {
        mFlags |= FLAG_BIDDING;
        auction = true;
    }

    public boolean supportsBidding() {
        return isBidding();
    }

    public boolean isBiddingLoader() {
        return isBidding();
    }

    public boolean isBiddingAd() {
        return isBidding();
    }

    public boolean isBidEnabled() {
        return isBidding();
    }

    public boolean isBiddingEnabled() {
        return isBidding();
    }

    public boolean isBiddingAllowed() {
        return isBidding();
    }

    public boolean isClientBidding() {
        // Among bidding loaders, every one is either client or server bidding. A loader without a
        // config item counts as client bidding.
        return isBidding() && !isServerBidding();
    }

    public boolean isServerBidding() {
        // Server bidding means the config's bidStrategyType equals 2.
        return isBidding() && positionConfigItem != null && positionConfigItem.bidStrategyType == 2;
    }

    public boolean isRealtimeBid() {
        return isBidding() && !isCached();
    }

    public boolean isCachedBid() {
        return isBidding() && isCached();
    }

    public int getBiddingType() {
        return positionConfigItem == null ? 0 : positionConfigItem.bidStrategyType;
    }

    public boolean hasBidResult() {
        return isBidding() && ecpm != null;
    }

    public boolean isWaitingResult() {
        // True while a bidding request is in flight and no price has come back yet.
        return isBidding() && loading && ecpm == null;
    }

    public void addFlag(int flag) {
        mFlags |= flag;
    }

    public void removeFlag(int flag) {
        mFlags &= ~flag;
    }

    public void updateBidState() {
        // Any price promotes the loader to bidding; this method never clears the flag.
        if (ecpm != null) {
            addFlag(FLAG_BIDDING);
            auction = true;
        }
    }

    /** 平台回传竞价信息后 */
    public void onBidInfoReady() {
        // Recomputes hasEcpm from the field, which also covers an ecpm written directly rather
        // than through setEcpm.
        hasEcpm = ecpm != null;
        applyBidResponse();
    }

    public void applyBidResponse() {
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isCacheable() {
        return true;
    }

    public boolean isPreloadEnabled() {
        return false;
    }

    /** 竞价胜出, 上一名为 loader */
    public void onUpperResult(AdLoader loader) {
        // The win and loss bits only accumulate, so both can end up set; only removeFlag clears
        // them.
        addFlag(FLAG_BID_WIN);
    }

    /** 竞价落败, 胜者为 loader */
    public void onLowerResult(AdLoader loader) {
        addFlag(FLAG_BID_LOSS);
    }

    public void onBidLost(AdLoader winner) {
        // Sets FLAG_BID_LOSS, then walks the loss-report alias chain reportBiddingFail through to
        // bindLoader, whose default does nothing.
        onLowerResult(winner);
        reportBiddingFail(winner);
    }

    public void reportBiddingFail(AdLoader winner) {
        reportBiddingFailure(winner);
    }

    public void reportBiddingFailure(AdLoader winner) {
        reportBidFailure(winner);
    }

    public void reportBidFailure(AdLoader winner) {
        onBiddingFailed(winner);
    }

    public void onBiddingFailed(AdLoader winner) {
        reportBiddingLoss(winner);
    }

    public void reportBiddingLoss(AdLoader winner) {
        notifyBiddingFail(winner);
    }

    public void notifyBiddingFail(AdLoader winner) {
        bindLoader(winner);
    }

    public void bindLoader(AdLoader winner) {
    }

    /** 把竞价结果报给平台 (胜出通知) */
    public void reportBidResult() {
        // Marking the loader reported makes isReportable false from here on.
        reported = true;
        sendPreloadRequests();
    }

    public void sendPreloadRequests() {
    }

    // =================================================================================================
    // 价格与排序
    // =================================================================================================

    public double getEcpm() {
        // An unpriced loader counts as 0 in any comparison.
        return ecpm == null ? 0 : ecpm;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
        hasEcpm = ecpm != null;
        // price is the eCPM in hundredths, rounded; for example 8.5 gives 850, and a null eCPM
        // gives 0.
        price = ecpm == null ? 0 : (int) Math.round(ecpm * 100);
    }

    public void setPrice(Double ecpm) {
        setEcpm(ecpm);
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getRawPrice() {
        return getEcpm();
    }

    /** 参与比价的价格: 套用了自动策略时为加上策略价差后的价格 */
    public double getCompareEcpm() {
        // The strategy price is fixed when it is applied; a later setEcpm does not refresh it
        // until applyEcpmConfig runs again.
        return mStrategyPrice != null ? mStrategyPrice : getEcpm();
    }

    /**
     * 套用自动出价策略: 记下命中的策略区间; 给出价差档位时, 比价价格 = eCPM + 价差期望
     * (低价差 + (高价差 - 低价差) × 概率)
     */
    public void applyEcpmConfig(AdListenerHub.SearchResult mStrategy, Library.Metrics metrics) {
        // The search result is stored even when metrics is null; only the price adjustment is
        // skipped.
        this.mStrategy = mStrategy;
        if (metrics == null) {
            mStrategyPrice = null;
            return;
        }
        // With width 1, depth 3 and ratio 0.25, gap = 1 + (3 − 1) × 0.25 = 1.5, so an eCPM of 10
        // compares as 11.5.
        double gap = metrics.getWidth() + (metrics.getDepth() - metrics.getWidth()) * metrics.getRatio();
        mStrategyPrice = getEcpm() + gap;
    }

    public void applyPrice(AdListenerHub.SearchResult mStrategy, Library.Metrics metrics) {
        applyEcpmConfig(mStrategy, metrics);
    }

    public boolean hasPrice() {
        return ecpm != null;
    }

    /** 本加载器价格相对配置底价的比例 */
    public double getPriceRatio() {
        double base = positionConfigItem == null ? 0 : positionConfigItem.getEcpmPrice();
        // A missing or non-positive base price gives 1.0. Otherwise, for example, an eCPM of 6
        // against a base of 4 gives 1.5.
        return base <= 0 ? 1.0 : getEcpm() / base;
    }

    public int getPriority() {
        return priority;
    }

    public void markPriority() {
        mFlags |= FLAG_PRIORITY;
    }

    public boolean isHighPriority() {
        return (mFlags & FLAG_PRIORITY) != 0;
    }

    public double getWeight() {
        // Reads weightL from the config item; 0 when there is no item.
        return positionConfigItem == null ? 0 : positionConfigItem.weightL;
    }

    public int getOrder() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public double getScore() {
        return mScore;
    }

    public void setScore(double mScore) {
        this.mScore = mScore;
    }

    public int getLevel() {
        return priority;
    }

    // =================================================================================================
    // 状态查询
    // =================================================================================================

    /** 已加载成功、未过期、未使用, 可以展示 */
    public boolean isReady() {
        // Expiry is checked on every call, so a loaded ad can become unready purely through
        // elapsed time.
        return loadSucceeded && !isExpired() && !used && !mDestroyed;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void markReady() {
        ready = true;
    }

    public boolean isReadyToShow() {
        return isReady();
    }

    public boolean isAdReady() {
        return isReady();
    }

    public boolean isAdAvailable() {
        return isReady();
    }

    public boolean canShowAd() {
        return isReady();
    }

    public boolean canShow() {
        return isReady();
    }

    public boolean isValid() {
        return isReady();
    }

    public boolean isCacheValid() {
        return isReady();
    }

    public boolean isAvailable() {
        // Independent of load state; findAvailable combines this with isReady.
        return mAvailable && !mDestroyed;
    }

    public void setAvailable(boolean mAvailable) {
        this.mAvailable = mAvailable;
    }

    /** 从本加载器起沿链找第一个可展示的 */
    public AdLoader findAvailable() {
        // Starts at this loader itself and walks only forward through mNext.
        for (AdLoader loader = this; loader != null; loader = loader.mNext) {
            if (loader.isAvailable() && loader.isReady()) {
                return loader;
            }
        }
        return null;
    }

    public boolean isLoadable() {
        // loadStarted stays true after a load finishes, so this stays false until cancel or reset
        // clears it.
        return loadable && !loadStarted && !mDestroyed;
    }

    public boolean isEligible() {
        // Also excludes blocked and show-limited loaders, which isReady does not look at.
        return isAvailable() && !mBlocked && !mShowLimited;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isRequesting() {
        return loading;
    }

    public boolean isLoaded() {
        return mState == STATE_LOADED;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    public boolean isSuccess() {
        return loadSucceeded;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public boolean isFailed() {
        return loadFailed;
    }

    public boolean hasError() {
        return loadFailed;
    }

    public boolean hasLoadError() {
        return loadFailed;
    }

    public boolean hasResponse() {
        return loadFinished;
    }

    public boolean isReportable() {
        // Becomes true once a load finishes, and false again after reportBidResult sets reported.
        return loadFinished && !reported;
    }

    public boolean isRetryable() {
        return loadFailed && !mDestroyed;
    }

    public boolean needsFallback() {
        // Also true for a loaded ad whose cache time has run out.
        return loadFailed || isExpired();
    }

    public boolean isFallback() {
        // True when this loader has been given a fallback loader, not when it serves as one.
        return mFallbackLoader != null;
    }

    public boolean isEmpty() {
        // Also true while a load is still in flight, not only after a failure.
        return !loadSucceeded;
    }

    public boolean isUsed() {
        return used;
    }

    public boolean isConsumed() {
        return used;
    }

    public boolean isShown() {
        return mShown;
    }

    public boolean hasShown() {
        return mShown;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public boolean isInvalid() {
        return mInvalidated || mDestroyed;
    }

    public boolean isInvalidated() {
        return mInvalidated;
    }

    public boolean isBlocked() {
        // True when the loader is blocked or show-limited.
        return mBlocked || mShowLimited;
    }

    public void setShowLimited(boolean mShowLimited) {
        this.mShowLimited = mShowLimited;
    }

    public boolean isSupplement() {
        return mSupplement;
    }

    /** 超过缓存有效期 */
    public boolean isExpired() {
        // With the 30-minute default the limit is 1,800,000 ms; an ad loaded at elapsed time
        // 1,000,000 expires once the clock passes 2,800,000. A load time of 0 disables expiry.
        return loadSucceeded && mLastLoadTime > 0
                && SystemClock.elapsedRealtime() - mLastLoadTime > getCacheMinutes() * 60_000L;
    }

    /** 0 可用, 1 已使用, 2 加载失败, 3 已过期 */
    public int getStatus() {
        // used and mShown are both checked, so an ad stays "used" even after prepareForCache
        // clears used.
        if (used || mShown) {
            return STATUS_USED;
        }
        if (loadFailed) {
            return STATUS_FAILED;
        }
        if (isExpired()) {
            return STATUS_EXPIRED;
        }
        return STATUS_OK;
    }

    public String getStateName() {
        switch (mState) {
            case STATE_LOADING:
                return "loading";
            case STATE_LOADED:
                return "loaded";
            case STATE_FAILED:
                return "failed";
            default:
                return "idle";
        }
    }

    public void setState(int state) {
        // Changes only mState; the boolean flags are untouched, so isLoaded can disagree with
        // isLoadSucceeded after this call.
        mState = state;
    }

    public int getLoadCount() {
        return mLoadCount;
    }

    public void setFailReason(String reason) {
        mFailReason = reason;
    }

    public void setErrorMessage(String message) {
        mFailReason = message;
    }

    // =================================================================================================
    // 缓存
    // =================================================================================================

    public boolean isCached() {
        return (mFlags & FLAG_CACHED) != 0;
    }

    public boolean isCache() {
        return isCached();
    }

    public boolean isFromCache() {
        return isCached();
    }

    public void markCached() {
        mFlags |= FLAG_CACHED;
    }

    public void prepareForCache() {
        // Clears used, so a cached ad that is still loaded and unexpired passes isReady again.
        markCached();
        used = false;
    }

    public boolean isPreloaded() {
        return (mFlags & FLAG_PRELOADED) != 0;
    }

    /** 主缓存池 (竞价或高优先) 的广告 */
    public boolean isPrimaryCacheType() {
        // Flags 1|2 or 1|16 give primary; FLAG_CACHED alone gives secondary; an uncached loader is
        // neither.
        return isCached() && (isBidding() || isHighPriority());
    }

    /** 次缓存池 (普通瀑布流) 的广告 */
    public boolean isSecondaryCacheType() {
        return isCached() && !isPrimaryCacheType();
    }

    public boolean isPrunable() {
        // Every loader that is not currently showable is prunable, including one that is still
        // loading.
        return !isReady();
    }

    public int getRetainCount() {
        return isReady() ? 1 : 0;
    }

    public void setExpireTime(int minutes) {
        mExpireMinutes = minutes;
    }

    public int getCacheMinutes() {
        // A positive setExpireTime value wins; otherwise 30 minutes applies.
        return mExpireMinutes > 0 ? mExpireMinutes : DEFAULT_CACHE_MINUTES;
    }

    public long getLastLoadTime() {
        return mLastLoadTime;
    }

    public void setLoadTime(long loadTime) {
        // Sets the base time for isExpired; the value should come from elapsedRealtime to match
        // onLoadSuccess.
        mLastLoadTime = loadTime;
    }

    public void setTimeoutMs(long mTimeoutMs) {
        this.mTimeoutMs = mTimeoutMs;
    }

    public AdLoader getCacheLoader() {
        return this;
    }

    public String getCacheKey() {
        // Includes the session id, so the same ad source loaded under two sessions yields two
        // keys.
        return getUniqueKey();
    }

    // =================================================================================================
    // 链
    // =================================================================================================

    public AdLoader getNext() {
        return mNext;
    }

    public AdLoader getNextLoader() {
        return mNext;
    }

    public AdLoader next() {
        return mNext;
    }

    /** 取下一个尚未开始加载的加载器 */
    public AdLoader pollNext() {
        // Starts with this loader, so it returns itself when it has not started yet.
        for (AdLoader loader = this; loader != null; loader = loader.mNext) {
            if (!loader.loadStarted) {
                return loader;
            }
        }
        return null;
    }

    public void setNext(AdLoader mNext) {
        this.mNext = mNext;
    }

    public AdLoader getPrev() {
        return mPrev;
    }

    public void setPrev(AdLoader mPrev) {
        this.mPrev = mPrev;
    }

    public LoaderChain getOwnerChain() {
        return mOwnerChain;
    }

    public void setOwnerChain(LoaderChain mOwnerChain) {
        this.mOwnerChain = mOwnerChain;
    }

    public LoaderChain getChain() {
        // The loader's own chain wins over the owner chain; both are also candidates for the
        // onLoadFinished target.
        return mOwnerChain != null ? mOwnerChain : mOwner;
    }

    /** 负责展示本加载器的链 */
    public void setOwner(LoaderChain mOwner) {
        this.mOwner = mOwner;
    }

    public LoaderChain getOwner() {
        return mOwner;
    }

    public void setController(LoaderChain mOwner) {
        setOwner(mOwner);
    }

    /** 加载结束时通知的调度器 */
    public void attachObserver(Observer mObserver) {
        // Replaces the chain as the target of onLoadFinished, which only notifies an
        // AdLoadScheduler.
        this.mObserver = mObserver;
    }

    public void setFallbackLoader(AdLoader loader) {
        mFallbackLoader = loader;
    }

    public void setLinkedLoader(AdLoader loader) {
        mLinkedLoader = loader;
    }

    public boolean isPrimary() {
        // True only for the head of a chain, meaning there is no previous link.
        return mPrev == null;
    }

    public boolean isPrimaryLoader() {
        // Primary means neither bidding nor cached. A cached bidding loader counts as both
        // secondary and tertiary.
        return !isBidding() && !isCached();
    }

    public boolean isSecondaryLoader() {
        return isBidding();
    }

    public boolean isTertiaryLoader() {
        return isCached();
    }

    public boolean isKind1() {
        return isPrimaryLoader();
    }

    public boolean isKind2() {
        return isSecondaryLoader();
    }

    public boolean isKind3() {
        return isTertiaryLoader();
    }

    /** 为一次新的展示请求绑定上下文、广告位与回调, 返回本加载器 */
    public AdLoader createLoader(Context context, AdPositionLoader2 mPositionLoader, ContentItem contentItem,
                                 String slotId, AdEventListener2 listener) {
        // Reuses this instance instead of building a new one. The context is always replaced, even
        // with null, while a null item, a null listener or an empty slot id keep the old values.
        this.context = context;
        this.mPositionLoader = mPositionLoader;
        if (contentItem != null) {
            this.contentItem = contentItem;
        }
        if (listener != null) {
            this.listener = listener;
            this.adListener = listener;
            this.eventListener = listener;
            this.adEventListener = listener;
        }
        if (!TextUtils.isEmpty(slotId)) {
            // Written directly, so unlike setRequestId this does not reach infoReporter.
            mRequestId = slotId;
        }
        return this;
    }

    public AdLoader createChild(Context context, AdPositionLoader2 mPositionLoader, ContentItem contentItem,
                                String slotId, AdEventListener2 listener) {
        return createLoader(context, mPositionLoader, contentItem, slotId, listener);
    }

    /** 记下所属的广告位加载器与请求 id */
    public void attachTo(AdPositionLoader2 mPositionLoader, String mRequestId) {
        this.mPositionLoader = mPositionLoader;
        // Only the first position loader is kept as the parent; later calls update mPositionLoader
        // alone.
        if (mParentDealer == null) {
            mParentDealer = mPositionLoader;
        }
        setRequestId(mRequestId);
    }

    public AdPositionLoader2 getPositionLoader() {
        return mPositionLoader;
    }

    public AdPositionLoader2 getDealer() {
        return mPositionLoader;
    }

    public AdPositionLoader2 getSourceLoader() {
        // Prefers the first attached position loader over the latest one.
        return mParentDealer != null ? mParentDealer : mPositionLoader;
    }

    public AdPositionLoader2 getParentDealer() {
        return mParentDealer;
    }

    public void setCallback(ValueWrapper mCallback) {
        this.mCallback = mCallback;
    }

    public ValueWrapper getCallback() {
        return mCallback;
    }

    public void setRequestId(String mRequestId) {
        this.mRequestId = mRequestId;
        infoReporter.setRequestId(mRequestId);
    }

    public String getSessionId() {
        if (mSessionId == null) {
            // Fixed on first call. A request id set afterwards does not change it, and without one
            // the identity hash in hex is used.
            mSessionId = mRequestId != null ? mRequestId : Integer.toHexString(System.identityHashCode(this));
        }
        return mSessionId;
    }

    // =================================================================================================
    // 配置与身份
    // =================================================================================================

    public PositionConfigBean.PositionConfigItem getPositionItem() {
        return positionConfigItem;
    }

    public void setPositionConfig(PositionConfigBean mPositionConfig) {
        this.mPositionConfig = mPositionConfig;
    }

    public PositionConfigBean getPositionConfig() {
        return mPositionConfig;
    }

    public Source getAdConfig() {
        return getSource();
    }

    public PositionConfig getConfig() {
        return mConfig;
    }

    public PositionConfig getSecondaryConfig() {
        return mLinkedLoader == null ? null : mLinkedLoader.mConfig;
    }

    public int getPositionId() {
        // Returns the numeric position type, not the string positionId field.
        return positionType;
    }

    public int getPosType() {
        return positionType;
    }

    public int getType() {
        return adType;
    }

    public int getAdType() {
        return adType;
    }

    public int getLoadType() {
        return adType;
    }

    public int getAdStyle() {
        return positionConfigItem == null ? 0 : positionConfigItem.getAdStyle();
    }

    public boolean isExpressType() {
        // A style of 50 counts as express and 100 or more counts as template; 0 or negative is
        // neither.
        return getAdStyle() > 0 && getAdStyle() < 100;
    }

    public boolean isTemplateType() {
        return getAdStyle() >= 100;
    }

    public boolean isSupremeAd() {
        // True only when the config's shakeStatus equals 1.
        return positionConfigItem != null && positionConfigItem.shakeStatus == 1;
    }

    public boolean isSuperAd() {
        return positionConfigItem != null && positionConfigItem.openShare == 1;
    }

    public boolean isSuperReviewAd() {
        return positionConfigItem != null && positionConfigItem.useIcon;
    }

    public String getAdId() {
        return adId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getUnitId() {
        return sourceId;
    }

    public String getAdUnitId() {
        return sourceId;
    }

    public String getCodeId() {
        return sourceId;
    }

    public String getSlotId() {
        return sourceId;
    }

    public String getKeyId() {
        return sourceId;
    }

    public String getSourceName() {
        return positionConfigItem == null ? null : positionConfigItem.getAdPlatform();
    }

    public String getLabel() {
        return getSourceName();
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public String getLoaderName() {
        return getName() + "(" + getSourceName() + ":" + sourceId + ")";
    }

    public String getLoaderType() {
        return getName();
    }

    public String getLoaderTag() {
        return loaderTag;
    }

    public String getChainTag() {
        return loaderTag;
    }

    public String getTag() {
        return tag;
    }

    /** 平台 + 广告 id, 区分不同广告源 */
    public String getKey() {
        // A missing platform gives "null_" followed by sourceId.
        return getSourceName() + "_" + sourceId;
    }

    public String getLoaderKey() {
        return getKey();
    }

    public String getSourceKey() {
        return getKey();
    }

    public String getBidKey() {
        return isBidding() ? getKey() : null;
    }

    /** 本次加载的唯一键 */
    public String getUniqueKey() {
        // Adds the session id to the source key, so the key is tied to a single request.
        return getKey() + "_" + getSessionId();
    }

    public int getLoaderId() {
        // Identity hashes are not guaranteed unique across live objects.
        return System.identityHashCode(this);
    }

    public int getFactoryId() {
        // All instances of one class share this value.
        return getClass().getName().hashCode();
    }

    public int getSlots() {
        return 1;
    }

    public AdLoadController getController() {
        return mController;
    }

    public AdLoadController getLoadController() {
        return getController();
    }

    public AdLoadController getAdLoadController() {
        return getController();
    }

    public AdLoadController getAdAdapter() {
        return getController();
    }

    public AdLoadController getAdapter() {
        return getController();
    }

    /** 本加载器的广告源 (平台与平台侧广告位) */
    public Source getSource() {
        // Created lazily, once per loader; it reads through to the loader, so it always reflects
        // current values.
        if (mSource == null) {
            mSource = new Source(this);
        }
        return mSource;
    }

    public Source getAdSource() {
        return getSource();
    }

    public Source getSourceInfo() {
        return getSource();
    }

    public Source getSourceConfig() {
        return getSource();
    }

    public Source getPlatformInfo() {
        return getSource();
    }


    public ContentItem getContentItem() {
        return contentItem;
    }

    /** 当前用户 id, 激励视频服务端校验用 */
    public String getUserId() {
        // Looked up on every call rather than cached.
        return AdUserState.getInstance().getUserId();
    }

    /** 广告形式; 子类按平台广告类型覆写两个名字之一 */
    public AdSourceType getAdSourceType() {
        return getSourceType();
    }

    public AdSourceType getSourceType() {
        // If a subclass overrides neither method, getSourceType sets the guard, calls
        // getAdSourceType, which calls back into getSourceType, and the guard returns OTHER.
        // Overriding either method ends the loop at that override.
        if (mResolvingType) {
            return AdSourceType.OTHER;
        }
        mResolvingType = true;
        try {
            return getAdSourceType();
        } finally {
            // The reset in finally keeps the guard from sticking after an exception.
            mResolvingType = false;
        }
    }

    // =================================================================================================
    // 上报
    // =================================================================================================

    public AdReport getReportInfo() {
        return infoReporter;
    }

    public AdReport getReport() {
        return infoReporter;
    }

    public AdReport getAdReport() {
        return infoReporter;
    }

    public AdReport getEventParams() {
        return infoReporter;
    }

    public AdPositionInfo getPositionInfo() {
        return infoReporter;
    }

    public LoadTimer getStatistics() {
        return timeRecorder;
    }

    /** 加载结束后平台返回的广告数据 (上报用); 各名字依次转交, 子类覆写其一 */
    public Object getAdInfo() throws Throwable {
        // Extra-info alias chain from getMediaExtraInfo down to buildResult, which returns null.
        // The first override on the way supplies the value.
        return getMediaExtraInfo();
    }

    /** 媒体扩展信息的文本 (激励校验的自定义数据, 广告位的附加参数) */
    public String getCustomData() {
        // Any Throwable from the chain yields null, and a non-null result is turned into text with
        // toString.
        try {
            Object extra = getMediaExtraInfo();
            return extra == null ? null : extra.toString();
        } catch (Throwable t) {
            return null;
        }
    }

    public Object getMediaExtraInfo() throws Throwable {
        return getAdInfoJson();
    }

    public Object getAdInfoJson() throws Throwable {
        return getMediaInfo();
    }

    public Object getMediaInfo() throws Throwable {
        return fetchAdInfo();
    }

    public Object fetchAdInfo() throws Throwable {
        return getRawJson();
    }

    public Object getRawJson() throws Throwable {
        return getJsonData();
    }

    public Object getJsonData() throws Throwable {
        return getExtraInfo();
    }

    public Object getExtraInfo() throws Throwable {
        return getExtraInfo2();
    }

    public Object getExtraInfo2() throws Throwable {
        return getExtraInfo3();
    }

    public Object getExtraInfo3() throws Throwable {
        return getMediaExtraJson();
    }

    public Object getMediaExtraJson() throws Throwable {
        return getAdDataJson();
    }

    public Object getAdDataJson() throws Throwable {
        return buildExtraJson();
    }

    public Object buildExtraJson() throws Throwable {
        return getAdJson();
    }

    public Object getAdJson() throws Throwable {
        return getExtraData();
    }

    public Object getExtraData() throws Throwable {
        return getExtraJson();
    }

    public Object getExtraJson() throws Throwable {
        return getAdExtraInfo();
    }

    public Object getAdExtraInfo() throws Throwable {
        return getMediaExtraInfoJson();
    }

    public Object getMediaExtraInfoJson() throws Throwable {
        return buildResult();
    }

    public Object buildResult() throws Throwable {
        return null;
    }


    public String getLoaderInfo() {
        // A fresh FooLoader with no config and sourceId "123" gives "FooLoader(null:123) idle
        // ecpm=0.0 priority=0".
        return getLoaderName() + " " + getStateName() + " ecpm=" + getEcpm() + " priority=" + priority;
    }

    /** 加载成功后读取平台广告对象的字段并上报 */
    public void logFetchedFields() {
        // Called from onLoadSuccess before the listener is notified.
        collectAdInfo();
    }

    public void collectAdInfo() {
    }

    /** 调试日志: 开始加载 / 展示时的参数 */
    public void logInit() {
    }

    public void logParams(String tag) {
    }

    public View getBindTarget() {
        return null;
    }

    /**
     * The default returns the argument unchanged, as do the wrap and bind methods below.
     */
    public AdViewHolder wrapBidRequest(AdViewHolder holder) {
        return holder;
    }

    public AdViewHolder wrapAdView(AdViewHolder holder) {
        return holder;
    }

    public DebugOverlayView wrapAdRequest(DebugOverlayView view) {
        return view;
    }

    public AdViewHolder bindAd(AdViewHolder view) {
        return view;
    }

    @Override
    public String toString() {
        return getLoaderInfo();
    }

    /** 广告源: 平台名与平台侧广告位 id */
    public static final class Source {
        /**
         * Holds the loader rather than copying its values, so every getter reflects the loader's
         * current state.
         */
        private final AdLoader loader;

        /**
         * Package-private; callers obtain instances through getSource, which caches one per
         * loader.
         */
        Source(AdLoader loader) {
            this.loader = loader;
        }

        public String getName() {
            return loader.getSourceName();
        }

        public String getSourceName() {
            return loader.getSourceName();
        }

        public String getSourceType() {
            return loader.getSourceName();
        }

        public String getSourceId() {
            return loader.sourceId;
        }

        public String getSourceKey() {
            return loader.getKey();
        }

        public String getClassName() {
            return loader.getClass().getName();
        }

        @Override
        public String toString() {
            return String.valueOf(loader.getSourceName());
        }
    }

    /** 一次加载的时间点 (uptime 毫秒): 开始、平台响应、结束、竞价结束 */
    public static class LoadTimer {
        /**
         * prepareLoad fills startTime; the response, finish and bid-finish times are written only
         * through the setters below.
         */
        public long startTime;
        public long responseTime;
        public long finishTime;
        public long bidFinishTime;

        public void setStartTime(long time) {
            startTime = time;
        }

        public void markStart(long time) {
            setStartTime(time);
        }

        public void setResponseTime(long time) {
            responseTime = time;
        }

        public void setFinishTime(long time) {
            finishTime = time;
        }

        public void markFinish(long time) {
            setFinishTime(time);
        }

        public void markBidFinish(long time) {
            bidFinishTime = time;
        }
    }
}
