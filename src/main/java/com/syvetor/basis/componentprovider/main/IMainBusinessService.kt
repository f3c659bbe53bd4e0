/*
 * Declares what host activities and the ad SDK call on the main business module, which
 * ComponentManager resolves by its route path or else by creating a fixed class. It groups
 * start-up calls, forwarding of activity lifecycle events and results, feature switches answered
 * as Boolean, and routing that creates a LayoutBaseFragment for a RouteInfo.
 */
package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdComponent
import unnamed.Callback5
import unnamed.DialogPolicy
import unnamed.LiveValue
import unnamed.PermissionCallback
import unnamed.RouteInfo
import unnamed.SearchState

/**
 * The main business module as the host and the ad SDK see it: start-up, the host page's lifecycle, the first page,
 * switches and the SDK's hooks.
 */
interface IMainBusinessService : IProvider {

    /** Hands over the fragment the host page shows. */
    interface FragmentCallback {
        fun onFragmentCreated(fragment: LayoutBaseFragment)
    }

    fun initSdk()
    fun setDebugMode(isDebug: Boolean)
    /**
     * The result is nullable, so callers must handle a route for which no fragment is made.
     */
    fun createFragment(routeInfo: RouteInfo?): LayoutBaseFragment?
    fun getDebugModel(): DebugModel?
    fun reportCurrentPage(adInstanceContainer: AdComponent?)
    fun reportPageExposure(adInstanceContainer: AdComponent?)
    fun getPendingCallback(): Callback5?
    fun scheduleBuyJump(): Boolean
    fun applyImmersiveStyle(activity: Activity)
    fun restoreStatusBar(activity: Activity)
    /**
     * The LiveValue itself may be null, so it must be checked before it is observed.
     */
    fun getLiveState(): LiveValue<Boolean>?
    fun onActivityCreate(activity: Activity?, savedInstanceState: Bundle?)
    fun readPendingExtra(activity: Activity?, intent: Intent?)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun isHostEnabled(): Boolean
    fun releaseResources()
    fun onAppResumed()
    fun showPrivacyDialog(activity: Activity?, confirmCallback: Runnable?, cancelCallback: Runnable?)
    fun onConfigUpdated(config: JSONObject?)
    /**
     * Takes a non-null activity and runnable, unlike most methods here, which accept a null
     * activity.
     */
    fun runImmediately(activity: Activity, runnable: Runnable)
    fun isMainTabEnabled(): Boolean
    fun isAdBlocked(): Boolean
    fun setEventCallback(eventCallback: SearchState?)
    fun applyAbTestConfig(config: JSONObject?)
    fun applyUserGroupConfig(config: JSONObject?)
    fun openRouteTarget(activity: Activity?, routeInfo: RouteInfo?, callback: FragmentCallback?)
    fun requestDramaPermission(callback: PermissionCallback?)
    fun isFloatingWindowEnabled(): Boolean
    fun getDeviceLabel(): String
    fun onRequestResult(requestCode: Int, resultCode: Int, data: Intent?)
    /**
     * The nullable Boolean lets the module answer null as well as true and false, so callers need
     * a default for that case.
     */
    fun getVersionGate(): Boolean?
    fun getAdFlag(): Boolean?
    fun shouldShowSplash(): Boolean
    fun isBackgroundMode(): Boolean
    fun isTargetModel(): Boolean
    fun shouldSkipRoute(routePath: String?): Boolean
    /**
     * The result is nullable: the module may provide no dialog policy.
     */
    fun createDialogPolicy(): DialogPolicy?
    fun onActivityDestroyed(activity: Activity?)
    fun onPreCreate(activity: Activity?)
    fun isPermissionGranted(): Boolean
    fun onActivityResume(activity: Activity?)
    fun onStartupFinished()
    fun onAppPaused()

    /** Runs the block on the main thread once the module is ready. */
    fun runWhenReady(block: () -> Unit)
}
