/*
 * Holds one process-wide helper that starts the DPSdk content SDK and hands out news feeds, draw
 * widgets and drama lists or pages once the SDK is ready. The DPSdk-backed builders and requests
 * go through ensureInitialized. It runs the request at once when contentReady is set and otherwise
 * starts or schedules initialisation; on failure each caller re-invokes itself after 200 ms. The
 * fields contentReady, initializing and firstInit are shared by every such call. The KS drama
 * methods skip that gate and forward straight to dramaKsLoader.
 */
package com.hh.pangle.center

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import unnamed.ActivityDurationTracker
import unnamed.AppActionHelper
import unnamed.AppSettings
import unnamed.DrawAdLoader
import unnamed.DrawWidgetHandler
import unnamed.DramaListener
import unnamed.DramaWidget
import unnamed.DramaInfo
import unnamed.FeatureFlags
import unnamed.NewsFragmentFactory
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.TubeInfo

/**
 * 穿山甲内容广告帮助类
 *
 * 负责穿山甲内容的初始化和管理工作，包括：
 * 1. 穿山甲SDK的初始化和配置
 * 2. 资讯内容的加载和展示
 * 3. 短剧内容的管理（穿山甲与快手）
 * 4. Draw组件的构建
 *
 * 该类采用单例模式实现，确保全局只有一个实例。
 */
class PangleContentADHelper private constructor() {

    companion object {
        /**
         * Created on first access under a lock, so concurrent first callers share one instance;
         * the private constructor leaves this as the only way to obtain one.
         */
        val instance: PangleContentADHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PangleContentADHelper()
        }
    }

    /**
     * 资讯内容加载控制器
     * 用于处理穿山甲资讯内容的加载和展示
     */
    private var newsLoader = NewsFragmentFactory()

    /**
     * Draw组件加载控制器
     * 用于处理穿山甲Draw组件的加载和展示
     */
    private var drawLoader = DrawAdLoader()

    /**
     * 普通短剧内容加载控制器
     * 用于处理穿山甲普通短剧的加载和展示
     */
    private var dramaLoader = DramaLoader()

    /**
     * 快手短剧内容加载控制器
     * 用于处理快手短剧的加载和展示
     */
    private var dramaKsLoader = DramaKSLoader()

    /**
     * Set only inside the DPSdk.start callback; once true, ensureInitialized runs requests
     * immediately without touching the SDK again, and a later start that reports failure sets it
     * back to false.
     */
    private var contentReady = false
    /**
     * True from the start of initSdk until the start callback or the exception handler clears it;
     * while set, further initSdk calls fail at once instead of starting a second init.
     */
    private var initializing = false
    /**
     * Makes the activity lifecycle tracker register at most once for this instance, even if
     * initSdk runs several times.
     */
    private var firstInit = true


    /**
     * Hands initialisation to the content SDK provider, which runs initSdk when it allows; no
     * callbacks are passed, so the outcome is visible only through contentReady.
     */
    fun initPangleContent(context: Context) {
        ComponentManager.getInstance().getContentSdkProvider().runWhenInitAllowed(context)  {
            initSdk(context, null, null)
        }
    }

    /**
     * Called from initPangleContent without callbacks and from ensureInitialized with them;
     * failure is reported synchronously on refusal or exception, otherwise the result arrives
     * later from the start callback.
     */
    private fun initSdk(context: Context, onSuccess: (() -> Unit)?, onFail: (() -> Unit)?) {
        // An overlapping request is refused rather than queued; callers reached through
        // ensureInitialized treat this as a failure and retry after 200 ms, by which time
        // contentReady may already be set.
        if (initializing) {
            onFail?.invoke()
            return
        }
        try {
            initializing = true
            // Debug output of the SDK follows FeatureFlags.deviceInfoEnabled.
            val builder = DPSdkConfig.Builder()
                .debug(FeatureFlags.deviceInfoEnabled)

            StringDecoder.decode(
                byteArrayOf(
                    -47,
                    -88,
                    -125,
                    -33,
                    -84,
                    -81,
                    107,
                    -41,
                    -108,
                    -104,
                    -41,
                    -127,
                    -79,
                    -42,
                    -90,
                    -115,
                    99,
                    124,
                    127
                ),
                byteArrayOf()
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // The app id depends on AppSettings.isAgreedAndNotCustom and, when that holds, on a
            // switch from the switch provider. The switch-on branch and the outer else branch
            // decode identical byte arrays, so only the agreed case with the switch off yields a
            // different id.
            val appId =
                if (AppSettings.getInstance().isAgreedAndNotCustom) {
                    if (ComponentManager.getInstance().getSwitchProvider().isSwitchOn(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    ) {
                        StringDecoder.decode(
                            byteArrayOf(
                                80,
                                67,
                                102,
                                75,
                                84,
                                91,
                                107,
                                67,
                                93,
                                64,
                                71,
                                80,
                                86,
                                87,
                                111,
                                4,
                                30,
                                82,
                                71,
                                92,
                                87
                            ),
                            byteArrayOf()
                        )
                    } else {
                        StringDecoder.decode(
                            byteArrayOf(
                                80,
                                67,
                                102,
                                75,
                                84,
                                91,
                                107,
                                67,
                                93,
                                64,
                                71,
                                80,
                                86,
                                87,
                                30,
                                94,
                                67,
                                87,
                                90
                            ),
                            byteArrayOf()
                        )
                    }
                } else {
                    StringDecoder.decode(
                        byteArrayOf(
                            80,
                            67,
                            102,
                            75,
                            84,
                            91,
                            107,
                            67,
                            93,
                            64,
                            71,
                            80,
                            86,
                            87,
                            111,
                            4,
                            30,
                            82,
                            71,
                            92,
                            87
                        ),
                        byteArrayOf()
                    )
                }

            StringDecoder.decode(
                byteArrayOf(
                    -47,
                    -88,
                    -125,
                    -33,
                    -84,
                    -81,
                    107,
                    -41,
                    -108,
                    -104,
                    -41,
                    -127,
                    -79,
                    -42,
                    -90,
                    -115,
                    99,
                    124,
                    127
                ),
                byteArrayOf()
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appId
            // Passes the application context rather than the caller's context, so the SDK is
            // initialised against the process-wide context.
            DPSdk.init(context.applicationContext, appId, builder.build())
            // Start is asynchronous: initSdk returns before this callback runs, and only here are
            // contentReady, initializing and the caller's success or failure callbacks updated. If
            // the callback never arrives, initializing stays true and every later initSdk call
            // fails immediately.
            DPSdk.start { success, _ ->
                contentReady = success
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (contentReady) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    onSuccess?.invoke()
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    onFail?.invoke()
                }
                initializing = false
            }

            // Registers the tracker right after start is requested, without waiting for its
            // result, so it is installed even if start later reports failure.
            if (firstInit) {
                firstInit = false
                AppActionHelper.getApplication().registerActivityLifecycleCallbacks(ActivityDurationTracker())
            }
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
            initializing = false
            onFail?.invoke()
        }
    }

    /**
     * Gate used by every DPSdk-backed request, with three outcomes. If the SDK is already ready,
     * onSuccess runs synchronously on the calling thread. If init is allowed, initSdk starts, and
     * onSuccess or onFail fires from its start callback, or onFail fires at once if an init is
     * already running. Otherwise initialisation goes to initPangleContent and onFail runs
     * immediately so the caller schedules a retry.
     */
    private fun ensureInitialized(
        context: Context,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        if (contentReady) {
            onSuccess()
            return
        }
        if (ComponentManager.getInstance().getContentSdkProvider().isInitAllowed()) {
            initSdk(context, onSuccess, onFail)
            return
        }
        initPangleContent(context)
        onFail()
    }

    /**
     * Only clears listeners held by dramaKsLoader; the loader itself stays in this singleton and
     * is reused by later KS calls.
     */
    fun releaseKsLoader() {
        dramaKsLoader.clearListeners()
    }


    /**
     * 构建Draw组件
     *
     * @param context Android上下文，用于初始化DP SDK
     * @param callBack 提供Fragment和回调接口的回调函数
     */
    fun buildDrawWidget(
        context: Context,
        enableRefresh: Boolean = true,
        progressBarStyle: Int,
        quizDrawWidgetHandler: DrawWidgetHandler,
        callBack: (Fragment, DrawWidgetHandler.Callback) -> Unit
    ) {
        // If the SDK is not ready or init fails, the whole build is retried every 200 ms with the
        // same arguments and no cap on attempts, so callBack fires only after initialisation
        // succeeds. When the loaded controller has no fragment, an empty Fragment is passed
        // instead, so callBack always receives a fragment.
        ensureInitialized(context,
            onSuccess = {
                val adController = drawLoader.loadDrawAd(
                    enableRefresh,
                    progressBarStyle,
                    quizDrawWidgetHandler
                )
                // 创建并返回组件
                val widget = DrawWidgetCallback(adController)

                // 传递Fragment和回调接口
                val fragment = adController.fragment ?: Fragment()
                callBack(fragment, widget)
            },
            onFail = {
                ThreadUtils2.runDelayed({
                    // The retry goes through the public entry point, so it runs ensureInitialized
                    // again and may start a new init if the earlier one failed.
                    buildDrawWidget(context, enableRefresh, progressBarStyle, quizDrawWidgetHandler, callBack)
                }, 200)
            }
        )
    }


    /**
     * 创建快手内容页
     *
     * 使用DramaKSLoader实现，支持自定义监听器
     *
     * @return 快手内容页控制器
     */
    fun createKsFeedPage(
        context: Context,
        userId: Long,
        liteInfo: TubeInfo?,
        pListener: GZKsContentPage.PageListener?,
        bigListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        // Forwarded without the DPSdk gate, so it does not wait for contentReady; liteInfo and all
        // listeners may be null and are passed through unchanged.
        return dramaKsLoader.createContentPage(
            context,
            userId,
            liteInfo,
            pListener,
            bigListener,
            interactListener
        )
    }

    fun createKsContentPage(
        context: Context?,
        userId: Long,
        dramaCount: Int,
        sdkPlayCount: Int,
        pListener: GZKsContentPage.InteractListener
    ): GZKsContentPage.ContentPage {
       // Also bypasses ensureInitialized; context may be null here, unlike in the other KS calls,
       // and is passed on as is.
       return dramaKsLoader.createTubePage(
           context, userId, dramaCount, sdkPlayCount, pListener
       )
    }

    /**
     * Pause and resume only reach the shared dramaKsLoader; no DPSdk state is read or changed.
     */
    fun pauseKsLoader() {
        dramaKsLoader.pausePlayer()
    }

    fun resumeKsLoader() {
        dramaKsLoader.resumePlayer()
    }

    /**
     * 请求快手短剧列表
     *
     * @param context 上下文
     * @param pageIndex 页码
     * @param pageSize 每页数量
     * @param callback 回调函数，返回短剧列表
     */
    fun requestKsDramaList(
        context: Context,
        userId: Long,
        pageIndex: Int,
        pageSize: Int,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        // Page index and size are not checked here, and a null callback is forwarded as is.
        dramaKsLoader.requestTubePage(
            context, userId,pageIndex, pageSize,callback
        )
    }


    /**
     * 根据短剧ID列表请求快手短剧
     *
     * @param callback 回调函数，返回短剧列表
     */
    fun loadKsDramaList(
        context: Context,
        userId: Long,
        dramaIds: List<Long>,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        // The id list is not checked here; an empty list reaches requestTubesByIds unchanged.
        dramaKsLoader.requestTubesByIds(
            context, userId, dramaIds, callback
        )
    }

    /**
     * 请求短剧-维护KS列表
     *
     * @param callback 回调函数，返回短剧列表
     */
    fun loadKsDramaPage(
        context: Context,
        userId: Long,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        dramaKsLoader.loadAllDramas(
            context, userId, callback
        )
    }


    /**
     * 请求指定范围的快手短剧
     */
    fun loadDramaRange(
        context: Context,
        minId: Long,
        maxId: Long,
        callback: ((TubeInfo) -> Unit)?
    ) {
        // The loader's callback may deliver a null tube; nulls are dropped here, so callback runs
        // only for non-null results and the caller gets no signal for a missing one. A null
        // callback likewise receives nothing.
        dramaKsLoader.requestKSDrama(
            context, minId,maxId, { tube -> tube?.let { callback?.invoke(it) } }
        )
    }


    /**
     * 请求短剧列表
     *
     * 获取短剧列表数据，并通过回调函数返回
     *
     * @param page 页码
     * @param count 每页数量
     * @param callBack 回调函数，接收短剧列表数据
     */
    fun requestAllDrama(
        context: Context,
        page: Int,
        count: Int,
        callBack: (List<DramaInfo>) -> Unit
    ) {
        // Same gate and 200 ms retry as the draw widget; page and count reach requestAllDrama2
        // unchanged.
        ensureInitialized(context,
            onSuccess = {
                dramaLoader.requestAllDrama2(page, count, callBack)
            },
            onFail = {
                ThreadUtils2.runDelayed({ requestAllDrama(context, page, count, callBack) }, 200)
            }
        )
    }

    /**
     * 请求短剧详情
     *
     * 获取短剧详细信息，并通过回调函数返回
     *
     * @param dramaId 短剧ID
     * @param callBack 回调函数，接收短剧详细信息
     */
    fun requestDrama(
        context: Context,
        dramaId: Long,
        callBack: (DramaInfo) -> Unit
    ) {
        // A null drama from requestDrama2 is dropped, so callBack never runs when the loader
        // returns null.
        ensureInitialized(context,
            onSuccess = {
                dramaLoader.requestDrama2(dramaId) { drama -> drama?.let(callBack) }
            },
            onFail = {
                ThreadUtils2.runDelayed({ requestDrama(context, dramaId, callBack) }, 200)
            }
        )
    }

    /**
     * 通过IDs请求短剧列表
     *
     * 根据短剧ID列表获取短剧详细信息，并通过回调函数返回
     *
     * @param dramaIds 短剧ID列表
     * @param callBack 回调函数，接收短剧列表
     */
    fun requestDrama(
        context: Context,
        dramaIds: List<Long>,
        callBack: (List<DramaInfo>) -> Unit
    ) {
        // Overload chosen by parameter type: a List<Long> selects this one and a single Long the
        // detail request above, and each retries through its own overload.
        ensureInitialized(context,
            onSuccess = {
                dramaLoader.requestDramaIds(dramaIds, callBack)
            },
            onFail = {
                ThreadUtils2.runDelayed({ requestDrama(context, dramaIds, callBack) }, 200)
            }
        )
    }

    /**
     * 请求全部短剧列表
     *
     * 一次性获取所有短剧信息，并通过回调函数返回
     *
     * @param callBack 回调函数，接收完整短剧列表
     */
    fun requestAllDrama(
        context: Context,
        callBack: (List<DramaInfo>) -> Unit
    ) {
        // Takes no paging arguments; callBack is handed straight to loadAllDrama once the SDK is
        // ready.
        ensureInitialized(context,
            onSuccess = {
                dramaLoader.loadAllDrama(callBack)
            },
            onFail = {
                ThreadUtils2.runDelayed({ requestAllDrama(context, callBack) }, 200)
            }
        )
    }

    /**
     * 创建短剧详情页
     *
     * @param context 上下文
     * @param gzdpDrama 短剧信息
     * @param bottomOffset 底部偏移
     * @param scriptTipsTopMargin 提示的顶部外边距
     * @param closeOnClickListener 关闭按钮点击回调
     * @param igzdpDramaListener 短剧监听器
     * @param callBack 回调函数，接收构建好的DramaDetailView
     */
    fun createDramaDetail(
        context: Context,
        gzdpDrama: DramaInfo,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        closeOnClickListener: View.OnClickListener?,
        igzdpDramaListener: DramaListener?,
        callBack: (DramaWidget) -> Unit
    ) {
        // The detail widget is built only after initialisation and handed back through callBack
        // instead of being returned, because creation may be delayed by retries; both listeners
        // may be null.
        ensureInitialized(context,
            onSuccess = {
                val detailView = dramaLoader.createDramaDetailWidget(
                    gzdpDrama,
                    bottomOffset,
                    scriptTipsTopMargin,
                    closeOnClickListener,
                    igzdpDramaListener
                )
                callBack(detailView)
            },
            onFail = {
                ThreadUtils2.runDelayed({
                    // Every argument, including the listeners, is captured by the delayed retry,
                    // so they stay referenced until a build goes through.
                    createDramaDetail(
                        context,
                        gzdpDrama,
                        bottomOffset,
                        scriptTipsTopMargin,
                        closeOnClickListener,
                        igzdpDramaListener,
                        callBack
                    )
                }, 200)
            }
        )
    }


    /**
     * 创建快手短剧内容页
     *
     * @param tubeInfo 快手短剧信息
     * @return 快手内容页控制器
     */
    fun loadKsDramaList(
        tubeInfo: TubeInfo?,
        adViewListener: GZKsContentPage.PageListener?,
        sdkInteractionListener: GZKsContentPage.VideoListener?,
        interactionListener: GZKsContentPage.InteractListener?
    ) = dramaKsLoader.loadContentPage(
            tubeInfo, adViewListener, sdkInteractionListener, interactionListener
        )


    /**
     * 构建资讯页
     *
     * 创建穿山甲资讯页组件
     *
     * @param context 上下文
     * @param contentConfig 资讯页配置
     * @param callBack 回调函数，接收构建好的资讯Fragment
     */
    fun buildNewsTabsWidget(
        context: Context,
        contentConfig: ContentConfig,
        callBack: (Fragment) -> Unit
    ) {
        // The caller's contentConfig is changed in place before initialisation: the CSJ_INFO
        // platform and fixed type and style values are set. Each retry sets the same three fields
        // to the same values again.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // createNewsTabs2 receives the config only after the SDK reports ready; until then each
        // attempt fails and re-queues itself 200 ms later.
        ensureInitialized(context,
            onSuccess = {
                val fragment = newsLoader.createNewsTabs2(contentConfig)
                callBack(fragment)
            },
            onFail = {
                ThreadUtils2.runDelayed({ buildNewsTabsWidget(context, contentConfig, callBack) }, 200)
            }
        )
    }



    /**
     * 构建资讯信息流
     *
     * 创建穿山甲资讯信息流组件
     *
     * @param context 上下文
     * @param channelCategory 频道名称
     * @param contentConfig 资讯信息流配置
     * @param callBack 回调函数，接收构建好的资讯Fragment
     */
    fun buildNewsOneTabWidget(
        context: Context,
        channelCategory: String,
        contentConfig: ContentConfig,
        callBack: (Fragment) -> Unit
    ) {
        // Same in-place config setup as the tab widget; channelCategory reaches
        // createSingleTabNews unchanged, without checks.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ensureInitialized(context,
            onSuccess = {
                val fragment = newsLoader.createSingleTabNews(channelCategory, contentConfig)
                callBack(fragment)
            },
            onFail = {
                ThreadUtils2.runDelayed({ buildNewsOneTabWidget(context, channelCategory, contentConfig, callBack) }, 200)
            }
        )
    }

}
