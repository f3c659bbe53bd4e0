/*
 * Shows a full-screen translucent DramaOverallWebView as a dialog window attached above an
 * activity. show stores the activity, creates the web view once, then schedules attachWindowToken
 * on the main-thread handler. That method polls every 100 ms until the activity's decor view has a
 * window token, then gets the WindowManager and adds the view, guarded by isAdded. Most other
 * overlay callbacks do nothing, and canShow and isShowing always return false.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONObject
import unnamed.ActivityOverlay
import unnamed.StringDecoder

class FloatWindow1 : ActivityOverlay {
    
    private val windowParams: WindowManager.LayoutParams by lazy { WindowManager.LayoutParams() }
    private var webView: DramaOverallWebView? = null
    private var windowManager: WindowManager? = null
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var activity: Activity? = null
    private var isAdded = false

    init {
        // An attached dialog type needs a parent window token, which is why attachWindowToken
        // copies the activity's token into windowParams before addView.
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.format = PixelFormat.TRANSLUCENT
        windowParams.windowAnimations = android.R.style.Animation_Toast
        // The window never takes focus, lets touches outside its bounds pass through, and dims
        // whatever is behind it.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    }

    private fun attachWindowToken() {
        val decorView = activity?.window?.decorView
        val token = decorView?.windowToken
        // The polling has no retry limit and goes on until the decor view is attached to a window.
        if (token == null) {
            // The activity window is not attached yet, try again shortly
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ attachWindowToken() }, 100)
        } else {
            val windowService = activity?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager?
            windowManager = windowService
            windowParams.token = token
            addWindow()
        }
    }

    private fun addWindow() {
        try {
            if (isAdded) return
            // The flag is set before addView, so if addView throws it stays true and later calls
            // will not try to add the view again.
            isAdded = true
            windowManager?.addView(webView, windowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun canShow(activity: Activity): Boolean {
        return false
    }

    override fun attach(activity: Activity) {
    }

    override fun detach(activity: Activity) {
       // 不处理
    }

    override fun show(activity: Activity) {
        try {
            this.activity = activity 
            // The web view is built with the first activity passed in and is reused by later show
            // calls, even when they pass a different activity.
            if (webView == null) {
                webView = DramaOverallWebView(activity)
            }
            // Clearing pending callbacks first turns repeated show calls into a single scheduled
            // attach, which uses the activity stored most recently.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ attachWindowToken() }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showWithData(activity: Activity, data: JSONObject?) {
        // 不处理
    }

    override fun showWithMessage(activity: Activity, message: String) {
        // 不处理
    }

    override fun hide() {
        // 不处理
    }

    override fun dismiss() {
    }

    override fun isShowing(): Boolean {
        return false // 不需要处理
    }

    override fun updateMessage(message: String) {
        // 不需要处理
    }

    override fun setStatus(status: String) {
        // 不需要处理
    }

    override fun reportError(code: Int, subCode: Int, message: String) {
        // 不需要处理
    }
}
