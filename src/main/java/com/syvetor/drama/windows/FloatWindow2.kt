/*
 * Keeps one web view overlay that moves between activities and talks to its page by loading script
 * strings. show() checks user info and main-service readiness, creates or reloads the
 * DramaOverallWebView, then handleActivityResume detaches it and posts attachWebView to re-add it
 * to the activity's content view. attachWebView records currentPageName, clears pageSwitching and
 * runs pendingActions, so showWithMessage calls made before or during a switch are queued until
 * then. Every script is loaded into the inner web view and repeated through
 * SensorsDataAutoTrackHelper.loadUrl2. hide() destroys the view and unregisters the lifecycle
 * callbacks, so the next show() builds a new one.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.ActivityOverlay
import unnamed.AppActionHelper
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.TitleBarPopupCallbacks
import unnamed.ViewUtils
import unnamed.WebViewUtils2

class FloatWindow2 : ActivityOverlay {
    companion object {
        @JvmField
        val defaultPage = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    /**
     * Created in show() and set back to null in hide(); while it is null, every method that sends
     * to the page does nothing.
     */
    private var webView: DramaOverallWebView? = null
    /**
     * Set by detach() to the simple class name of the activity being left, and read by
     * attachWebView to decide whether to call showWithMessage.
     */
    private var activityClassName: String? = null
    /**
     * True from the compareAndSet in handleActivityResume until attachWebView finishes; a second
     * switch started inside that window is dropped.
     */
    private val pageSwitching = AtomicBoolean(false)
    /**
     * Holds loadPageWhenReady calls queued by showWithMessage before a page is attached or while a
     * switch runs.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()
    /**
     * Makes the first setStatus after each show wait 200 ms; hide() sets it back to true.
     */
    private var canShowWindow = true
    /**
     * The localClassName of the activity hosting the view; it is empty before the first attach and
     * after hide().
     */
    var currentPageName: String = ""
    /**
     * Both the posted attach and removeCallbacksAndMessages(null) use this handler, so a newer
     * switch cancels an attach that is still waiting.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * hide() does not clear this set, so canShow keeps answering true for pages hosted before a
     * hide.
     */
    private val visitedPages = mutableSetOf<String>()
    private var lifecycleRegistered = false
    /**
     * The same lazy instance is used to register and to unregister, so unregistering in hide()
     * matches the earlier registration.
     */
    private val activityLifecycle: TitleBarPopupCallbacks by lazy {
        TitleBarPopupCallbacks(this)
    }
    
    /**
     * If the view is already a child of this activity's content view, the flag is cleared and
     * nothing moves. Otherwise the view is removed and paused, and attach runs after 10 ms. With
     * no view, attach still runs and updates the page name and queue.
     */
    private fun handleActivityResume(activity: Activity) {
        val activityName = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity

        if (pageSwitching.compareAndSet(false, true)) {
            webView?.let { view ->
                val decorView = activity.findViewById<View>(android.R.id.content)

                if (decorView is ViewGroup && view.parent == decorView) {
                    pageSwitching.set(false)
                    return
                }

                ViewUtils.removeFromParent(webView)
                view.getWebView()?.onPause()
            }
            // Drops any attach still pending from an earlier switch, so only the latest activity
            // receives the view.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ attachWebView(activity) }, 10)
        }
    }

    private fun attachWebView(activity: Activity) {
        val contentView = activity.findViewById<View>(android.R.id.content)

        if (contentView is ViewGroup) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val viewToAdd = webView
            if (viewToAdd != null) {

                // isShowing reports true only while backPressEnabled is set, so after an attach it
                // reports false until the view sets it again.
                viewToAdd.backPressEnabled = false

                contentView.addView(viewToAdd)
                
                // Matches the onPause in handleActivityResume, so the page runs only while it is
                // attached.
                viewToAdd.getWebView()?.onResume()
                viewToAdd.animate()?.cancel()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The view starts transparent and fades to full opacity; cancelling first stops an
                // earlier fade from overriding the new one.
                viewToAdd.alpha = 0f
                
                viewToAdd.animate()?.cancel()
                val animationLog = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                viewToAdd.animate()?.alpha(1f)?.start()

            }
        }
        val newPageName = activity.localClassName
        currentPageName = newPageName
        
        // 只有当 activity 类名与上一次记录的不同时才调用 showWithMessage
        val currentActivityClassName = activity::class.simpleName
        // activityClassName is null until the first detach, so the first attach always calls
        // showWithMessage. pageSwitching is still true here, so that call is queued and then run
        // by runPendingActions a few lines below.
        if(currentActivityClassName != activityClassName) {
            val activityName = activity.javaClass.simpleName
            showWithMessage(activity, activityName)
        }
        
        // 记录访问过的页面
        visitedPages.add(activity.localClassName)
        // The flag is cleared before draining, so any showWithMessage call from this point on runs
        // at once instead of being queued.
        pageSwitching.set(false)
        runPendingActions()
    }

    /**
     * The payload defaults to an empty fastjson object, which formatJson pretty-prints after the
     * event name.
     */
    private fun recordEvent(event: String, payload: JSONObject = JSONObject()) {
        val message = event + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(payload.toJSONString())
    }

    /**
     * Compares class names only, so two instances of the same activity class count as the same
     * page.
     */
    private fun isCurrentPage(activity: Activity): Boolean {
        return currentPageName == activity.localClassName
    }
    /**
     * Does nothing unless the activity is the current page. queryCanGoBack answers asynchronously,
     * and setStatus(activityName) runs only when the answer is true. The first call after show
     * waits 200 ms and clears canShowWindow; later calls run at once.
     */
    private fun loadPageWhenReady(activity: Activity, activityName: String) {
        val isCurrentPage = isCurrentPage(activity)
        val detailedStatus = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView?.getWebView()
        if (isCurrentPage) {
            webView?.queryCanGoBack { isEnabled ->
                if (isEnabled == true) {
                    val status = activityName
                    if (canShowWindow) {
                        ThreadUtils2.runDelayed({
                            setStatus(status)
                            canShowWindow = false
                        }, 200)
                    } else {
                        setStatus(status)
                    }
                }
            }
        }
    }
    /**
     * CopyOnWriteArrayList iterates over a snapshot, and the list is cleared once every queued
     * action has run.
     */
    private fun runPendingActions() {
        if (pendingActions.isNotEmpty()) {
            pendingActions.forEach { it() }
            pendingActions.clear()
        }
    }
    /**
     * Sends the payload-less script, but only if this activity is the current page.
     */
    override fun attach(activity: Activity) {
        showWithData(activity, null)
    }
    /**
     * Destroys the inner view only after removing it from its parent, then resets the page state
     * so the next show() creates a new view and registers again.
     */
    override fun hide() {
        webView?.let {
            ViewUtils.removeFromParent(it)
        }
        webView?.getWebView()?.let {
            it.destroy()
        }
        webView = null
        currentPageName = ""
        canShowWindow = true
        lifecycleRegistered = false
        val app = AppActionHelper.getApplication()
        app?.unregisterActivityLifecycleCallbacks(activityLifecycle)
    }
    /**
     * Loads one fixed script into the page; with no view it does nothing, and a JSONException is
     * printed.
     */
    override fun dismiss() {
        webView?.getWebView()?.let { view ->
            try {
                val status = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                view.loadUrl(status)
                SensorsDataAutoTrackHelper.loadUrl2(view, status)
                recordEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Runs loadPageWhenReady now only if a page is attached and no switch is running; otherwise it
     * is queued for attachWebView to run.
     */
    override fun showWithMessage(activity: Activity, activityName: String) {
        val messageStatus = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageSwitching.get() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName
        if (currentPageName.isNotEmpty() && !pageSwitching.get()) {
            loadPageWhenReady(activity, activityName)
        } else {
            pendingActions.add { loadPageWhenReady(activity, activityName) }
        }
    }
    /**
     * True only for activity classes that have hosted the view before.
     */
    override fun canShow(activity: Activity): Boolean {
       return visitedPages.contains(activity.localClassName)
    }
    /**
     * Returns true when the view allows back press and the check script is evaluated without
     * throwing. It returns false with no view, with back press disabled, with no inner view, or
     * when evaluation throws.
     */
    override fun isShowing(): Boolean {
        webView?.let { view ->
            if (view.backPressEnabled) {
                view.getWebView()?.let {base ->
                    try {
                        val checkStatus = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        WebViewUtils2.evaluateScript(base as BaseWebView, checkStatus)
                        return true
                    } catch (e: Exception) {
                        return false
                    }
                }
            }
        }
        return false
    }
    /**
     * Only records the class name; the view stays where it is until the next show().
     */
    override fun detach(activity: Activity) {
        activityClassName = activity::class.simpleName
    }
    override fun reportError(code: Int, type: Int, message: String) {
        webView?.getWebView()?.let {
            try {
                // The fastjson JSONObject is a Map, so type, message and code are stored under
                // decoded keys and the object's string form is embedded in the script.
                val errorData: MutableMap<String, Any> = JSONObject()
                errorData[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = type
                errorData[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = message
                errorData[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = code
                val errorStatus = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorData + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                it.loadUrl(errorStatus)
                SensorsDataAutoTrackHelper.loadUrl2(it, errorStatus)
                val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorData + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                logMessage(errorMessage)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Two decoded messages map to StatusHolder(0) and StatusHolder(1). Each is posted only while
     * currentPageName contains the DramaPlayActivity simple name; any other message is ignored.
     */
    override fun updateMessage(message: String) {
        if (message == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val targetClassName = DramaPlayActivity::class.simpleName
            if (targetClassName != null && currentPageName.contains(targetClassName)) {
                EventBus.getDefault().post(StatusHolder(0))
            }
        } else if (message == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val targetClassName = DramaPlayActivity::class.simpleName
            if (targetClassName != null && currentPageName.contains(targetClassName)) {
                EventBus.getDefault().post(StatusHolder(1))
            }
        }
    }
    /**
     * A null payload sends a fixed script; otherwise the payload's string form goes between two
     * decoded parts. A JSONException is swallowed.
     */
    override fun showWithData(activity: Activity, payload: org.json.JSONObject?) {
        if (!isCurrentPage(activity)) {
            return
        }

        webView?.getWebView()?.let { view ->
            try {
                val script = if (payload == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + payload + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                view.loadUrl(script)
                SensorsDataAutoTrackHelper.loadUrl2(view, script)
                recordEvent(script)
            } catch (e: JSONException) {

            }
        }
    }
    override fun setStatus(status: String) {
        webView?.getWebView()?.let {
            try {
                val userInfo = JSONObject()
                userInfo[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = status
                // The literal ")" closes the call that the decoded prefix opens around the JSON
                // object.
                val script = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userInfo + ")"
                it.loadUrl(script)
                SensorsDataAutoTrackHelper.loadUrl2(it, script);
                recordEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), userInfo);
            } catch (e: JSONException) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every step is a callback: user info, then containsVersionMarker(uid), then runWhenReady; a
     * destroyed activity stops it. An existing view is kept and reloadIfFailed is called, and the
     * lifecycle callbacks are registered once until hide().
     */
    override fun show(activity: Activity) {
        DataCenter.getInstance().fetchUserInfo { uid:String? ->
            if (DataCenter.getInstance().containsVersionMarker(uid)) {
                ComponentManager.getInstance().getMainService().runWhenReady {
                    if (activity.isDestroyed) {
                        return@runWhenReady
                    }
                    if (webView == null) {
                        webView = DramaOverallWebView(activity)
                    } else {
                        webView?.reloadIfFailed()
                    }

                    handleActivityResume(activity)
                    if (!lifecycleRegistered) {
                        lifecycleRegistered = true
                        AppActionHelper.getApplication()?.registerActivityLifecycleCallbacks(activityLifecycle)
                    }
                }
            }
        }
    }

    // 空实现，不做任何处理
    private fun logMessage(message: String) {}
}
