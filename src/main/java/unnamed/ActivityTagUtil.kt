package unnamed

import android.app.Activity
import android.util.Log

/** Logs a step of an activity's flow under a (hidden) tag. */
object ActivityTagUtil {
    @JvmStatic
    fun tag(activity: Activity, tag: String) {
        Log.d(tag, activity.javaClass.simpleName)
    }
}
