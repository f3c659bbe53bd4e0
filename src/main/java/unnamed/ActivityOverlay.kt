package unnamed

import android.app.Activity
import org.json.JSONObject

interface ActivityOverlay {
    fun show(activity: Activity)
    fun updateMessage(message: String)
    fun updateProgress(current: Int, total: Int, message: String)
    fun showError(message: String)
    fun hide()
    fun isShowing(): Boolean
    fun attach(activity: Activity)
    fun detach()
    fun update(activity: Activity)
    fun showMessage(activity: Activity, message: String)
    fun isAttached(activity: Activity): Boolean
    fun showData(activity: Activity, data: JSONObject?)
}
