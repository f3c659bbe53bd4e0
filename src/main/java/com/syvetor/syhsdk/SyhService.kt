package com.syvetor.syhsdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.main.MainActivity
import org.json.JSONObject
import unnamed.ActivityDurationTracker
import unnamed.ActivityLifecycleTracker
import unnamed.AdCache
import unnamed.AdComponent
import unnamed.AdConfig
import unnamed.AdController
import unnamed.AdListener2
import unnamed.AdRequestBuilder
import unnamed.AdService
import unnamed.AdStrategyInfo
import unnamed.AdUserState
import unnamed.AppContextProvider
import unnamed.AppInitializer2
import unnamed.AppSettings
import unnamed.ChannelInfo
import unnamed.ChannelRegistry
import unnamed.ChannelUtil
import unnamed.ChannelUtils
import unnamed.ComponentRegistry
import unnamed.DeviceReporter
import unnamed.FeedRequest
import unnamed.FlagLoader
import unnamed.LaunchTarget
import unnamed.LiveValue
import unnamed.LogConfigManager
import unnamed.PositionConfigCache
import unnamed.PrivacyPolicyManager
import unnamed.ResourceCache
import unnamed.RewardAdManager
import unnamed.ShowCounter
import unnamed.StartupQueue
import unnamed.StatsTracker2
import unnamed.StringDecoder
import unnamed.UserInfoCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ad SDK ("syh") as the app reaches it: hands each member on to the SDK classes that do the work
 * (AppInitializer2, AdController, the ad caches, StatsTracker2, ...).
 */
class SyhService : ISyhService {

    private var app: Application? = null
    private var launchTarget: LaunchTarget? = null
    private var targetClass: Class<*>? = null
    private var ready = false
    private var attached = false
    private var foreground = false
    private val waitingForInit = CopyOnWriteArrayList<() -> Unit>()

    override fun init(context: Context?) {
        app = context?.applicationContext as? Application
    }

    private fun app(): Application = app ?: AppInitializer2.getApplication()

    /** The SDK's config for a start: the app's own builder of it (built once, from the first start's target). */
    private fun config(target: LaunchTarget): AdConfig {
        target.targetClass?.let { targetClass = it }
        return LogConfigManager.getInstance().buildConfig(target)
    }

    // ad cache
    override fun getValidCaches(key: String?, count: Int): List<ValidCache> {
        val entries = (AdCache.getKeyedFactory() as AdCache).getEntries(key, true) ?: return emptyList()
        return entries.take(count).mapIndexed { i, entry ->
            ValidCache().apply {
                id = i
                this.key = key
                priority = entry.loader.priority.toDouble()
                ecpm = entry.loader.ecpm
                value = entry.loader.sourceId
            }
        }.sorted()
    }

    // ads
    override fun createAdController(builder: AdRequestBuilder): AdController = AdController(builder)

    override fun createAd(builder: AdRequestBuilder, listener: AdListener2?): AdComponent {
        builder.listener = listener
        return AdController(builder)
    }

    override fun createAdComponent(builder: AdRequestBuilder): AdComponent = AdController(builder)

    override fun loadAd(builder: AdRequestBuilder, listener: AdListener2?): AdComponent = createAd(builder, listener)

    override fun loadSizedAd(activity: Activity?, info: JSONObject?, listener: AdListener2?): AdComponent {
        val builder = AdRequestBuilder()
        builder.setActivity(activity)
        builder.setSlotId(info?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        return createAd(builder, listener)
    }

    override fun showSizedAd(activity: Activity?, info: JSONObject?, component: AdComponent?) {
        component?.show(activity)
    }

    override fun isSourceAvailable(sourceId: String?): Boolean =
        AppInitializer2.isInitialized() && ChannelRegistry.requireInstance().loadedNames.contains(sourceId)

    /** A placement that the server's ad strategy closes (its closePositionList): its loads fail at once. */
    override fun isPlacementClosed(placementId: String?): Boolean =
        PositionConfigCache.getSourceStats()?.closePositions?.contains(placementId) == true

    /** The show-failure code on which a slot hands over to its fallback: the one [AdComponent.notifyError] sends. */
    override fun getFallbackCode(): Int = -1

    override fun isAdReportEnabled(): Boolean = ComponentRegistry.get(AdService::class.java)?.isAutoLoad ?: false

    /** The ad source of the SDK's config (LogConfigManager's setAdSourceValue). */
    override fun getAdSourceId(): String? = AppInitializer2.getAppConfig()?.resolveSourceValue()

    override fun getAdStrategyInfo(): AdStrategyInfo? = null

    override fun dispatch(positionId: Int) {
        AppInitializer2.reportStatus(positionId, null)
    }

    // the launch probe's answer (RewardAdManager): the flag that FlagLoader waits for in this process
    override fun onResult(hasResult: Boolean, adLoaded: Boolean) {
        FlagLoader.cachedFlag = adLoaded
    }

    override fun onTimeout() {
        FlagLoader.cachedFlag = false
    }

    // SDK start-up
    override fun getSDKVersionCode(): Int = AppInitializer2.getSdkVersionCode()

    override fun getSdkVersionName(): String? = AppInitializer2.getVersionName()

    override fun setUserId(userId: String?) {
        AppInitializer2.setOrTriggerDeferredAction(userId)
    }

    override fun setFullMode(app: Application, fullMode: Boolean) {
        AppInitializer2.initWithDebug(app, fullMode)
    }

    override fun preInit(app: Application, target: LaunchTarget) {
        this.app = app
        AppInitializer2.initialize(app, config(target))
        app.startActivity(Intent(app, target.targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun init(app: Application, target: LaunchTarget) {
        this.app = app
        AppInitializer2.initSdk(app, config(target))
    }

    override fun initialize(target: LaunchTarget) {
        launchTarget = target
        AppInitializer2.setAppConfig(config(target))
    }

    override fun init() {
        if (app == null) app = AppContextProvider.getApplication()
    }

    override fun prepare() {
        AdUserState.getInstance().loadPrefs()
    }

    /**
     * The app opens: counts the launch that the ad frequency rules read (AdFrequencyCache). AppInitializer calls it on
     * the accept tap, before the SDK has started its store, and again in the full start, once the SDK is up: it counts there.
     */
    override fun openApp() {
        if (AppInitializer2.isInitialized()) AppSettings.incrementLaunchCount()
    }

    override fun refreshLogin() {
        AppInitializer2.resetAdState()
    }

    override fun preload() {
        AppInitializer2.setAdEnabled(false)
    }

    /** The SDK is up: what waited for it runs, and the launch probe (RewardAdManager) starts. */
    override fun onReady() {
        ready = true
        waitingForInit.forEach { it() }
        waitingForInit.clear()
        RewardAdManager.getInstance().processPendingDelay()
    }

    /** Registers the content pages' time trackers with the app, once. */
    override fun attach(app: Application) {
        if (attached) return
        attached = true
        app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        app.registerActivityLifecycleCallbacks(ActivityDurationTracker())
    }

    override fun runPending() {
        StartupQueue.getInstance().flush()
    }

    override fun start(context: Context) {
        StatsTracker2.getInstance(context).flushPending(false)
    }

    override fun sync() {
        AppInitializer2.refreshConfig(app())
    }

    override fun register(app: Application) {
        DeviceReporter.reportDeviceInfo(app)
    }

    override fun refreshStatus() {
        AppInitializer2.checkUserLogin()
    }

    override fun isInitAllowed(): Boolean = ready

    override fun runWhenInitAllowed(context: Context, block: () -> Unit) {
        if (ready) block() else waitingForInit.add(block)
    }

    // app state and config
    override fun getChannel(): String? = ChannelUtil.getChannel(app())

    override fun getChannelInfo(): ChannelInfo = ChannelInfo(ChannelUtils.getChannelMap(app()), true)

    override fun getAccessToken(): String? = AppInitializer2.getLoginInfo()?.token

    override fun getAppConfig(): ISyhService.AppConfig = object : ISyhService.AppConfig {
        override fun getMode(): String? = AppInitializer2.getModeValue()
    }

    override fun getActivityName(): String? = targetClass?.name

    override fun getCount(tag: String?): Int = ShowCounter.getInstance().getTodayCount(tag)

    /** The user id that the SDK's stored user state holds. */
    override fun getId(): String? = AdUserState.getInstance().userId

    override fun getRouteParam(): String? = ""

    override fun isFeatureEnabled(): Boolean = AppInitializer2.isFeatureEnabled()

    override fun isSwitchOn(key: String?): Boolean = false

    override fun isCaseNumberShown(): Boolean = !getId().isNullOrEmpty()

    override fun isHomeTabShowing(): Boolean = foreground && ActivityUtils.getTopActivity() is MainActivity

    override fun isNavigationBlocked(): Boolean = AppInitializer2.isBlocked()

    /** Answers the user info of the SDK's user service, which the index config is requested for. */
    override fun requestIndexNeedConfig(callback: UserInfoCallback) {
        ComponentManager.getInstance().getUserService().fetchUserInfo(
            { callback.onSuccess(it) }, { callback.onFail(it.message) })
    }

    // the app to the front and to the back (AppLifecycleTracker): the main module's resume and pause, once the policy is
    // accepted (they read the stores that the SDK start opens then)
    override fun onAppForeground() {
        foreground = true
        if (PrivacyPolicyManager.getInstance().isAccepted) ComponentManager.getInstance().getMainService().onAppResumed()
    }

    override fun onAppBackground() {
        foreground = false
        if (PrivacyPolicyManager.getInstance().isAccepted) ComponentManager.getInstance().getMainService().onAppPaused()
    }

    override fun refreshOnForeground() {
        AppInitializer2.refreshConfig(app())
    }

    override fun syncOnBackground() {
        StatsTracker2.getInstance(app()).flushPending(false)
    }

    // small-window player: the SDK shows none, so there is none to close
    private val closeObservers = CopyOnWriteArrayList<LiveValue<Boolean>>()

    override fun isFloatWindowShowing(): Boolean = false

    override fun closeFloatWindow(observer: LiveValue<Boolean>) {
        closeObservers.add(observer)
        observer.onChanged(false)
    }

    override fun removeCloseObserver(observer: LiveValue<Boolean>) {
        closeObservers.remove(observer)
    }

    // news content: the channel list is the content SDK's (ResourceCache); a channel page is its one-tab news, its refresh a new one
    @Suppress("UNCHECKED_CAST")
    override fun loadChannelList(context: Context?, request: Any?, callback: Function1<*, *>) {
        ResourceCache.getInstance().load(context, request as FeedRequest, callback as Function1<List<String>?, Unit>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadContentFragment(
        context: Context?, contentPosId: String?, channel: String?, needRefresh: Boolean, style: Int,
        callback: Function2<*, *, *>
    ) {
        ComponentManager.getInstance().getNewsService().buildNewsOneTabWidget(context, channel, null) { fragment ->
            (callback as Function2<Any?, Any?, Any?>).invoke(fragment, Runnable {
                loadContentFragment(context, contentPosId, channel, needRefresh, style, callback)
            })
        }
    }
}
