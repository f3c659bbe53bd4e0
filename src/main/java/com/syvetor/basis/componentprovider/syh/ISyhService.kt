/*
 * Declares the ad SDK's entry point as an ARouter IProvider, so other modules depend on this
 * interface rather than on the SDK's own classes. Its methods fall into groups: ad creation and
 * cached ads, the SDK's start-up calls, app state and switches, a small-window player and news
 * content pages. Results come back as return values, listeners, LiveValue observers or Kotlin
 * function types. The interface fixes no call order among the start-up methods, so that order lies
 * with the implementation and its callers.
 */
package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.json.JSONObject
import unnamed.AdComponent
import unnamed.AdController
import unnamed.AdListener2
import unnamed.AdRequestBuilder
import unnamed.AdStrategyInfo
import unnamed.ChannelInfo
import unnamed.LaunchTarget
import unnamed.LiveValue
import unnamed.UserInfoCallback

/**
 * The ad SDK ("syh") as the app reaches it through [com.syvetor.basis.componentprovider.ComponentManager]: ad
 * creation and cache, its start-up steps, its switches and config, and the app-wide state it keeps.
 */
interface ISyhService : IProvider {

    /** An app config entry of the SDK. */
    interface AppConfig {
        /**
         * Nullable, so a caller must handle an entry with no mode.
         */
        fun getMode(): String?
    }

    // ad cache
    fun getValidCaches(key: String?, count: Int): List<ValidCache>

    // ads
    fun createAdController(builder: AdRequestBuilder): AdController
    /**
     * The listener is nullable here and in loadAd, so an ad can be built with no one told of its
     * events.
     */
    fun createAd(builder: AdRequestBuilder, listener: AdListener2?): AdComponent
    fun createAdComponent(builder: AdRequestBuilder): AdComponent
    fun loadAd(builder: AdRequestBuilder, listener: AdListener2?): AdComponent
    /**
     * Takes its description as a raw JSONObject rather than an AdRequestBuilder; showSizedAd takes
     * the same activity and info pair plus a component.
     */
    fun loadSizedAd(activity: Activity?, info: JSONObject?, listener: AdListener2?): AdComponent
    fun showSizedAd(activity: Activity?, info: JSONObject?, component: AdComponent?)
    fun isSourceAvailable(sourceId: String?): Boolean
    fun isPlacementClosed(placementId: String?): Boolean
    /**
     * Unlike the nullable getters beside it, this always yields an Int.
     */
    fun getFallbackCode(): Int
    fun isAdReportEnabled(): Boolean
    fun getAdSourceId(): String?
    fun getAdStrategyInfo(): AdStrategyInfo?
    fun dispatch(positionId: Int)
    /**
     * Two separate flags, so a result can arrive with no loaded ad.
     */
    fun onResult(hasResult: Boolean, adLoaded: Boolean)
    fun onTimeout()

    // SDK start-up
    fun getSDKVersionCode(): Int
    /**
     * Nullable, while getSDKVersionCode returns a plain Int.
     */
    fun getSdkVersionName(): String?
    fun setUserId(userId: String?)
    fun setFullMode(app: Application, fullMode: Boolean)
    fun preInit(app: Application, target: LaunchTarget)
    /**
     * One of several start-up overloads: this one takes the Application and a launch target,
     * init() takes nothing, and initialize takes only the target.
     */
    fun init(app: Application, target: LaunchTarget)
    fun initialize(target: LaunchTarget)
    fun init()
    fun prepare()
    fun openApp()
    fun refreshLogin()
    fun preload()
    fun onReady()
    fun attach(app: Application)
    fun runPending()
    fun start(context: Context)
    fun sync()
    fun register(app: Application)
    fun refreshStatus()
    fun isInitAllowed(): Boolean
    /**
     * Pairs with isInitAllowed: the block is handed over with a Context instead of the caller
     * checking the flag itself.
     */
    fun runWhenInitAllowed(context: Context, block: () -> Unit)

    // app state and config
    fun getChannel(): String?
    fun getChannelInfo(): ChannelInfo
    fun getAccessToken(): String?
    fun getAppConfig(): AppConfig
    fun getActivityName(): String?
    fun getCount(tag: String?): Int
    fun getId(): String?
    fun getRouteParam(): String?
    fun isFeatureEnabled(): Boolean
    /**
     * Keyed by a nullable string, so a missing key must still give a Boolean answer.
     */
    fun isSwitchOn(key: String?): Boolean
    fun isCaseNumberShown(): Boolean
    fun isHomeTabShowing(): Boolean
    fun isNavigationBlocked(): Boolean
    /**
     * The answer arrives through the callback, not as a return value.
     */
    fun requestIndexNeedConfig(callback: UserInfoCallback)
    fun onAppForeground()
    fun onAppBackground()
    fun refreshOnForeground()
    fun syncOnBackground()

    // small-window player
    fun isFloatWindowShowing(): Boolean
    /**
     * The observer receives a Boolean; removeCloseObserver takes the same LiveValue<Boolean> type.
     */
    fun closeFloatWindow(observer: LiveValue<Boolean>)
    fun removeCloseObserver(observer: LiveValue<Boolean>)

    // news content (channel list and channel page)
    fun loadChannelList(context: Context?, request: Any?, callback: Function1<*, *>)
    /**
     * The callback is a Function2<*, *, *>, so the compiler checks neither its argument types nor
     * its result; callers and the implementation must agree on them.
     */
    fun loadContentFragment(
        context: Context?, contentPosId: String?, channel: String?, needRefresh: Boolean, style: Int,
        callback: Function2<*, *, *>
    )
}
