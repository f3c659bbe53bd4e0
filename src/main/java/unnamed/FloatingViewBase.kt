/*
 * Abstract base for a floating view that supplies default bodies for FloatingView,
 * TouchHandler.Listener and DokitViewManager.illIIl callbacks, so a subclass need override only
 * the ones it uses. The shown defaults do nothing or return fixed values: touch enabled, not
 * draggable, not fixed in position, dismissible, back press not handled, and null for context,
 * activity, resources, content view and found views. Besides the overrides, only isTouchEnabled,
 * onCreate, onHide, onLayoutChanged and onBackResume are declared open; the other plain helpers
 * are final. Layout params, savedState, launchMode and viewName are mutable fields with no logic
 * attached.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.annotation.IdRes
import androidx.annotation.StringRes

import com.didichuxing.doraemonkit.kit.core.DoKitViewLaunchMode
import com.didichuxing.doraemonkit.kit.core.DokitFrameLayout
import com.didichuxing.doraemonkit.kit.core.DokitViewManager

import kotlin.jvm.JvmField

abstract class FloatingViewBase : FloatingView, TouchHandler.Listener, DokitViewManager.illIIl {
    /**
     * Open so subclasses can report false; the base always reports true.
     */
    open fun isTouchEnabled(): Boolean {
        return true
    }

    fun getFrameLayout(): DokitFrameLayout? {
        return null
    }

    fun getDefaultWidth(): Int {
        return -1
    }

    fun getDefaultHeight(): Int {
        return -1
    }

    /**
     * view对应的layoutParams
     */
    var frameLayoutParams: FrameLayout.LayoutParams? = null

    /**
     * window的layoutParams
     */
    var windowLayoutParams: WindowManager.LayoutParams? = null

    @JvmField
    var placeholder: Void? = null

    /**
     * Starts false and can be changed only inside this class.
     */
    var isActive: Boolean = false
        private set

    /**
     * Reports false, so dragging stays off unless a subclass overrides it.
     */
    override fun canDrag(): Boolean {
        return false
    }

    fun isFixedPosition(): Boolean {
        return false
    }

    fun attachTo(decorRootView: FrameLayout?) {}

    fun getContentView(): View? {
        return null
    }

    fun dispatchCreate() {}

    open fun onCreate() {}

    open fun onHide() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun isDismissible(): Boolean {
        return true
    }

    override fun onRemove() {}

    /**
     * Returning false reports the back press as not handled by this view.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroy() {}

    override fun ll1l11l(dokitView: FloatingViewBase?) {}

    /**
     * view 位置改变回调
     *
     * @param x 当前x
     * @param y 当前y
     */
    override fun onPositionChanged(x: Int, y: Int) {}

    open fun onLayoutChanged() {}

    open fun onBackResume(tag: String, isActivityBackResume: Boolean) {}

    val tag: String = ""

    var savedState: Bundle? = null

    /**
     * 在kit容器中的启动模型
     */
    var launchMode: DoKitViewLaunchMode =
        DoKitViewLaunchMode.SINGLE_INSTANCE

    var viewName: String = ""

    fun getContext(): Context? {
        return null
    }

    fun attachActivity(activity: Activity) {}

    fun getActivity(): Activity? {
        return null
    }

    fun getResources(): Resources? {
        return null
    }

    fun postDelayed(run: Runnable, delayMillis: Long) {}

    fun getStringById(@StringRes resId: Int): String? {
        return null
    }

    /**
     * Returns null for every id and every T, so callers must handle null.
     */
    fun <T : View> findViewById(@IdRes id: Int): T? {
        return null
    }

    fun post(run: Runnable) {}

    override fun onShow() {}

    override fun onMove(x: Int, y: Int, dx: Int, dy: Int) {}

    override fun onTouchDown(x: Int, y: Int) {}

}
