/*
 * Supplies Glide request managers: an Activity context is swapped for its Application, so image
 * loads follow the app's lifecycle rather than the activity's.
 */
package unnamed

import android.app.Activity
import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideManagers {
    /**
     * 获取RequestManager对象，若Context为Activity则返回其Application对应的RequestManager
     */
    fun getRequestManager(context: Context): RequestManager {
        return if (context is Activity) {
            Glide.with(context.application)
        } else {
            Glide.with(context)
        }
    }
}
