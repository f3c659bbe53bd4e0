/*
 * Declares an overlay bound to an Activity that can be shown, hidden or dismissed, can have its
 * message or status updated, and can report errors.
 */
package unnamed

import android.app.Activity
import org.json.JSONObject

interface ActivityOverlay {
    fun show(activity: Activity)
    fun updateMessage(message: String)
    fun setStatus(status: String)
    fun reportError(code: Int, type: Int, message: String)
    fun hide()
    fun dismiss()
    fun isShowing(): Boolean
    fun attach(activity: Activity)
    fun detach(activity: Activity)
    fun canShow(activity: Activity): Boolean
    fun showWithMessage(activity: Activity, message: String)
    fun showWithData(activity: Activity, data: JSONObject?)
}
