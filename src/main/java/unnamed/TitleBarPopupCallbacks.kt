/*
 * Lifecycle callback that shows an activity overlay when an activity resumes. On each resume the
 * controller's canShow is checked first. If it refuses, a BaseTitleBarActivity whose class name
 * contains a decoded keyword, ignoring case, still gets the overlay. Other lifecycle events do
 * nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.syvetor.basis.base.activity.BaseTitleBarActivity

class TitleBarPopupCallbacks(private val popupController: ActivityOverlay) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
    override fun onActivityStarted(activity: Activity) {
    }
    override fun onActivityResumed(activity: Activity) {
        // 1. 控制器判定该 Activity 可显示时直接显示
        if (popupController.canShow(activity)) {
            popupController.show(activity)
            // Returning here keeps the keyword rule from calling show a second time.
            return
        }

        // 2. 默认规则：继承自 BaseTitleBarActivity 且类名包含指定关键字（忽略大小写）
        if (activity is BaseTitleBarActivity) {
            // javaClass.name is the fully qualified name, so the keyword can match the package as
            // well as the class name.
            val className = activity.javaClass.name
            if (className.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)) {
                popupController.show(activity)
            }
        }

    }
    override fun onActivityPaused(activity: Activity) {
    }
    override fun onActivityStopped(activity: Activity) {
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
    override fun onActivityDestroyed(activity: Activity) {
    }
}
