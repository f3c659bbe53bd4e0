/*
 * Implements the app's main business service, registered under an ARouter path so other modules
 * can look it up, and answers the host's lifecycle, routing, config and feature-flag queries. Most
 * overrides return fixed values or do nothing. The stateful part links resume and pause:
 * onAppResumed stores a timestamp and schedules a notification subscription, and onAppPaused
 * cancels that subscription and may open DramaInnerBuyActivity once enough minutes have passed
 * since the timestamp. scheduleBuyJump holds that jump back through buyJumpPending until its
 * Callback5 runs. readPendingExtra and onActivityResume pass one intent extra to EventBus for each
 * read.
 */
package com.syvetor.drama.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.talratra.guang.debugtools.model.DebugModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AdComponent
import unnamed.AnalyticsTracker
import unnamed.AppActionHelper
import unnamed.AppSettings
import unnamed.AppStateStore
import unnamed.Callback5
import unnamed.ChannelChecker
import unnamed.ChannelUtil
import unnamed.ComplianceReporter
import unnamed.ConfigConstants
import unnamed.DateUtil
import unnamed.DialogPolicy
import unnamed.IntentExtraEvent
import unnamed.LiveValue
import unnamed.PermissionCallback
import unnamed.RouteInfo
import unnamed.SdkInitializer
import unnamed.SearchState
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.WindowFlagHelper

/**
 * The path is the ARouter key other modules use to get this service, so changing it breaks their
 * lookups.
 */
@Route(path = "/main_business/service/main")
class DramaMainBusinessService : SensorMainBusinessService() {

    companion object {
        private val routeKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Set by onAppPaused and cleared by onAppResumed, so the delayed notification task can tell
     * whether the app went to the background before it fired.
     */
    private var paused = false
    /**
     * While true, jumpToDramaInnerBuyActivity returns at once, so onAppPaused cannot open the buy
     * page while a jump from scheduleBuyJump is still waiting.
     */
    private var buyJumpPending = false
    /**
     * Filled by readPendingExtra and read later, when the task posted by onActivityResume runs,
     * not when it is posted.
     */
    private var pendingExtra: String? = null
    /**
     * Makes onActivityResume post the extra only once for each readPendingExtra call, which resets
     * it to false.
     */
    private var resumeHandled = false
    private var pendingCallback: Callback5? = null

    /**
     * One main-thread handler is shared by resume and pause, so removeCallbacksAndMessages(null)
     * on either side cancels the pending notification task.
     */
    private val openNotificationNotifyMaxHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun init(application: Context?) {
    }

    /**
     * Sets the decoded key on the builder, builds it, then calls start; start comes after build.
     */
    override fun initSdk() {
        val app = AppActionHelper.getApplication()
        val builder = SdkInitializer.Builder(app)
            .setKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        builder.build()
        SdkInitializer.start()
    }

    override fun setDebugMode(isDebug: Boolean) {
    }

    override fun createFragment(routeInfo: RouteInfo?): LayoutBaseFragment? {
        return null
    }

    override fun getDebugModel(): DebugModel? {
        return DramaDebug.createDebugModel()
    }

    /**
     * Adds a report keyed by the ad's query id after the base report; a null container or missing
     * ad info passes a null query id.
     */
    override fun reportCurrentPage(adInstanceContainer: AdComponent?) {
        super.reportCurrentPage(adInstanceContainer)
        val queryId =
            adInstanceContainer?.getAdInfo()?.getQueryId()
        AnalyticsTracker.reportAdClose(queryId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun reportPageExposure(adInstanceContainer: AdComponent?) {
        super.reportPageExposure(adInstanceContainer)
        val queryId =
            adInstanceContainer?.getAdInfo()?.getQueryId()
        AnalyticsTracker.reportAdClose(queryId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun getPendingCallback(): Callback5? {
        return pendingCallback
    }

    /**
     * Creates the callback only if none is waiting, so repeated calls reuse one callback. The
     * navigation runs about 100 ms later with no transition animation, and the flag is set
     * synchronously before that. Always returns true.
     */
    override fun scheduleBuyJump(): Boolean {
        if (pendingCallback == null) {
            // When run, the callback clears the flag and its own reference before calling the
            // jump, so the jump's early return no longer applies and a later scheduleBuyJump
            // builds a new callback.
            pendingCallback = Callback5 {
                buyJumpPending = false
                pendingCallback = null
                jumpToDramaInnerBuyActivity()
            }
        }
        ThreadUtils2.runDelayed({
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withTransition(0, 0).navigation()
        }, 100)
        buyJumpPending = true
        return true
    }

    /**
     * Hides the status bar and sets the navigation bar to white; restoreStatusBar shows the status
     * bar again and makes it transparent.
     */
    override fun applyImmersiveStyle(activity: Activity) {
        WindowFlagHelper.applyFullscreen(activity)
        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(
            activity,
            ContextCompat.getColor(
                activity,
                R.color.color_ffffff
            )
        )
    }

    override fun restoreStatusBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun getLiveState(): LiveValue<Boolean>? {
        return null
    }

    override fun onActivityCreate(activity: Activity?, savedInstanceState: Bundle?) {
    }

    /**
     * Reads the extra from the activity's current intent, not from the intent parameter, and
     * re-arms onActivityResume to post it.
     */
    override fun readPendingExtra(activity: Activity?, intent: Intent?) {
        resumeHandled = false
        pendingExtra = activity?.intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun isHostEnabled(): Boolean {
        return false
    }

    override fun releaseResources() {
        AnalyticsTracker.reset()
    }

    /**
     * After at least 5 s in the foreground, subscribes to notification retry changes when the
     * config enables it. Earlier pending tasks are removed first, so quick repeated resumes leave
     * only one task.
     */
    override fun onAppResumed() {
        super.onAppResumed()
        paused = false
        if (AppSettings.getInstance().isEnabledByConfig()) {
            openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
            openNotificationNotifyMaxHandler.postDelayed({
                // onAppPaused also removes this task, so the check only matters if a pause races
                // the task's run.
                if (!paused) {
                    DramaNotificationManagement.getInstance().subscribeRetryChange()
                }
            }, 5000L)
        }
        val now = System.currentTimeMillis()
        val time = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtil.formatMillis(now)
        // Stores the resume time under the first-launch key. jumpToDramaInnerBuyActivity measures
        // its wait from this value, so the wait counts from the latest resume.
        AppStateStore.setFirstLaunchTime(now)
    }

    override fun showPrivacyDialog(
        activity: Activity?,
        confirmCallback: Runnable?,
        cancelCallback: Runnable?
    ) {
    }

    override fun onConfigUpdated(config: JSONObject?) {
    }

    /**
     * Runs the task synchronously on the caller's thread and ignores the activity.
     */
    override fun runImmediately(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun isMainTabEnabled(): Boolean {
        return true
    }

    override fun isAdBlocked(): Boolean {
        return false
    }

    override fun setEventCallback(eventCallback: SearchState?) {
    }

    /**
     * A missing sub-object or null config changes nothing. A missing flag key defaults to enabled.
     * Exactly one of three compliance reports is sent: two depend on the manager's flag when
     * agreement is given, and one covers the case without agreement.
     */
    override fun applyAbTestConfig(config: JSONObject?) {
        if (config != null) {
            val testData = config.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (testData != null) {
                val manager = UserGroupTestManager.getInstanceLazy()
                manager.setEnabled(
                    testData.optBoolean(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        true
                    )
                )
                if (AppSettings.getInstance().isAgreedAndNotCustom) {
                    if (manager.isEnabled()) {
                        ComplianceReporter.reportCompliance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        ComplianceReporter.reportCompliance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                } else {
                    ComplianceReporter.reportCompliance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    /**
     * Each call overwrites all ten manager fields, and any key missing from the sub-object is
     * stored as an empty string. A null config or missing sub-object leaves the manager unchanged.
     */
    override fun applyUserGroupConfig(config: JSONObject?) {
        if (config != null) {
            val groupData = config.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (groupData != null) {
                val manager = UserGroupTestManager.getInstanceLazy()
                manager.setVersionName(
                    groupData.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                manager.setMobileBrand(
                    groupData.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                manager.setRegion(
                    groupData.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                manager.setDeviceModel(
                    groupData.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                manager.setUserAgent(
                    groupData.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                manager.setOsVersion(
                    groupData.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                manager.setGroupTag(
                    groupData.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                manager.setUserId(
                    groupData.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                manager.setSessionToken(
                    groupData.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
                manager.setAppKey(
                    groupData.optString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ""
                    )
                )
            }
        }
    }

    /**
     * The callback gets a fragment only when ARouter's result is a LayoutBaseFragment. A null
     * callback still lets the navigation run.
     */
    override fun openRouteTarget(
        activity: Activity?,
        routeInfo: RouteInfo?,
        callback: IMainBusinessService.FragmentCallback?
    ) {
        // Without agreement the route is taken from the url. A null routeInfo or url does nothing
        // and never reaches the default page below.
        if (!AppSettings.getInstance().isAgreedAndNotCustom) {
            if (routeInfo != null) {
                val url = routeInfo.url
                if (url != null) {
                    val naiveKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val naiveKeyVariant = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // A url containing either decoded key goes to one fixed route with the url
                    // passed as a string extra. Any other url is parsed and routed directly as a
                    // Uri.
                    val useNaive = url.contains(naiveKey) || url.contains(naiveKeyVariant)
                    if (useNaive) {
                        val fragment = ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                            .navigation()
                        if (fragment is LayoutBaseFragment && callback != null) {
                            callback.onFragmentCreated(fragment)
                        }
                    } else {
                        val fragment = ARouter.getInstance().build(Uri.parse(url))
                            .navigation()
                        if (fragment is LayoutBaseFragment && callback != null) {
                            callback.onFragmentCreated(fragment)
                        }
                    }
                }
            }
        } else if (routeInfo != null) {
            // With agreement the path decides. A null path, a path without the key, or a result
            // that is not a LayoutBaseFragment all reach the default-page navigation below.
            val path = routeInfo.path
            if (path != null) {
                if (path.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val fragment = ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), path)
                        .navigation()
                    if (fragment is LayoutBaseFragment) {
                        callback?.onFragmentCreated(fragment)
                        // Returns so the default-page navigation is skipped once a matching
                        // fragment was delivered.
                        return
                    }
                }
            }
            // Falls back to the default page when no matching fragment was created
            val target = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .navigation()
            if (target is LayoutBaseFragment && callback != null) {
                callback.onFragmentCreated(target)
            }
        }
    }

    /**
     * onPermissionNeeded is called before the request starts. A rejection calls nothing on the
     * callback, so callers only ever hear about a grant. When no request is needed, the grant is
     * reported synchronously.
     */
    override fun requestDramaPermission(callback: PermissionCallback?) {
        if (DramaCheckPermissionActivity.needRequestPermission(AppActionHelper.getApplication())) {
            callback?.onPermissionNeeded()
            DramaCheckPermissionActivity.requestPermission(object :
                DramaCheckPermissionActivity.PermissionCallback {
                override fun onGranted() {
                    callback?.onPermissionGranted()
                }

                override fun onRejected() {}
            })
        } else {
            callback?.onPermissionGranted()
        }
    }

    override fun isFloatingWindowEnabled(): Boolean {
        return false
    }

    /**
     * Returns a decoded label only when the configured device label equals one decoded value,
     * otherwise an empty string.
     */
    override fun getDeviceLabel(): String {
        if (ConfigConstants.deviceLabel == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            return StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        return ""
    }

    override fun onRequestResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * Never returns false: each branch yields true or null. For platform code 275, the first label
     * is true if either channel check passes, and the other two labels need the special-group
     * check. For 274, one label needs that check. Any other code or label gives null.
     */
    override fun getVersionGate(): Boolean? {
        when (ConfigConstants.platformCode) {
            275 -> {
                when (ConfigConstants.deviceLabel) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        return if (ChannelChecker.isInSpecialGroupC(AppActionHelper.getApplication())) {
                            true
                        } else if (ChannelChecker.isSecondaryChannel(AppActionHelper.getApplication())) {
                            true
                        } else{
                            null
                        }
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        return if (ChannelChecker.isInSpecialGroupC(AppActionHelper.getApplication())) {
                            true
                        } else{
                            null
                        }
                    }
                    
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        return if (ChannelChecker.isInSpecialGroupC(AppActionHelper.getApplication())) {
                            true
                        } else{
                            null
                        }
                    }

                    else -> {
                        return null
                    }
                }
            }
            274 -> {
                return when (ConfigConstants.deviceLabel) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (ChannelChecker.isInSpecialGroupC(
                                AppActionHelper.getApplication()
                            )
                        ) true else null
                    }
                    
                    else -> null
                }
            }

            else -> {
                return null
            }
        }
    }

    override fun getAdFlag(): Boolean? {
        return null
    }

    override fun shouldShowSplash(): Boolean {
        return false
    }

    override fun isBackgroundMode(): Boolean {
        return false
    }

    /**
     * True when the application channel equals any of five decoded values, checked in order,
     * otherwise false.
     */
    override fun isTargetModel(): Boolean {
        val channel = ChannelUtil.getChannel(AppActionHelper.getApplication())
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        return false
    }

    /**
     * Ignores the path and skips every route until agreement is given.
     */
    override fun shouldSkipRoute(routePath: String?): Boolean {
        return !AppSettings.getInstance().isAgreedAndNotCustom
    }

    override fun createDialogPolicy(): DialogPolicy? {
        return null
    }

    /**
     * The usage record is read before recordLaunch is called, so the check sees the record as
     * stored before this call. A null record or a zero count leaves UserUtil.newUser unchanged.
     */
    override fun onActivityDestroyed(activity: Activity?) {
        if (AppSettings.getInstance().isAgreedAndNotCustom) {
            DramaNotificationManagement.getInstance().initNotification()
        }
        AppStateStore.loadUsageRecord()?.let { record ->
            if (record.totalCount > 0) {
                UserUtil.newUser = false
            }
        }
        AppStateStore.recordLaunch()
    }

    override fun onPreCreate(activity: Activity?) {
    }

    /**
     * Both the blocked-list channel check and the device-label match must hold.
     */
    override fun isPermissionGranted(): Boolean {
        return ChannelChecker.isInBlockedList(AppActionHelper.getApplication())
                && ConfigConstants.deviceLabel == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Only the first resume after readPendingExtra posts. A null extra posts nothing but still
     * marks the resume as handled. The sticky post lets subscribers that register later still
     * receive the event.
     */
    override fun onActivityResume(activity: Activity?) {
        if (!resumeHandled) {
            Handler(Looper.getMainLooper()).post {
                val extra = pendingExtra
                if (extra != null) {
                    EventBus.getDefault().postSticky(IntentExtraEvent(extra))
                }
            }
            resumeHandled = true
        }
    }

    override fun onStartupFinished() {
    }

    /**
     * Order matters: the notification task is cancelled before the buy-page check runs.
     */
    override fun onAppPaused() {
        paused = true
        openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
        jumpToDramaInnerBuyActivity()
    }

    private fun jumpToDramaInnerBuyActivity() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Returns while scheduleBuyJump's callback is waiting; that callback clears the flag and
        // calls this method again.
        if (buyJumpPending) return
        if (AppSettings.getInstance().isEnabledByConfig()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Goes on only for members. It then needs the group check to pass and the membership
            // not to be expired, and each check reports through a callback.
            DataCenter.getInstance().checkMemberUser { isMember ->
                if (!isMember) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (UserGroupTestManager.getInstanceLazy().parseGroupIndex()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DataCenter.getInstance().checkExpired { isExpired ->
                            if (isExpired) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            } else {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                // This is the timestamp written by onAppResumed, so the elapsed
                                // time counts from the last resume.
                                val lastLaunchTime = AppStateStore.getFirstLaunchTime()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val lastLaunchText =
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtil.formatMillis(lastLaunchTime)
                                val groupIndex =
                                    UserGroupTestManager.getInstanceLazy().getGroupIndex()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val groupText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + groupIndex
                                val now = System.currentTimeMillis()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val nowText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtil.formatMillis(now)
                                // groupIndex is a wait time in minutes
                                if (now - lastLaunchTime >= groupIndex * 60 * 1000) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    ComponentManager.getInstance()
                                        .getMainService()
                                        .runWhenReady {
                                            // The stack check and navigation run on the main
                                            // thread once the main service is ready. The stack
                                            // check stops a second DramaInnerBuyActivity from
                                            // opening.
                                            ThreadUtils2.runOnMain {
                                                if (!ActivityUtils.isActivityExistsInStack(
                                                        DramaInnerBuyActivity::class.java
                                                    )
                                                ) {
                                                    val activityList = ActivityUtils.getActivityList()
                                                    // Picks the launching activity: null for an empty
                                                    // list, the only element for one, otherwise the
                                                    // second-to-last, so a list of 3 gives index 1.
                                                    val top = if (activityList.isEmpty()) {
                                                        null
                                                    } else if (activityList.size > 1) {
                                                        activityList[activityList.size - 2]
                                                    } else {
                                                        activityList[0]
                                                    }
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                    // Opens the route with a fixed decoded string extra,
                                                    // using the chosen activity as the navigation
                                                    // context.
                                                    ARouter.getInstance()
                                                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                        .withString(
                                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                        )
                                                        .navigation(top)
                                                }
                                            }
                                        }
                                }
                            }
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
