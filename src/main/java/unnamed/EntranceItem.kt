/*
 * Contract for a selectable entry with an id, a drawable icon and a string name; implementers must
 * handle onSelected, while click handling is deprecated.
 */
package unnamed

import android.app.Activity
import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * 入口模块接口
 */
interface EntranceItem {

    val id: Int

    @get:DrawableRes
    val icon: Int

    @get:StringRes
    val name: Int

    /** 点击回调 */
    @Deprecated("")
    fun onClick(context: Context?) {

    }

    fun onSelected(context: Context?)

    /**
     * Every entry counts as available unless an implementer overrides this.
     */
    fun isAvailable(activity: Activity): Boolean {
        return true
    }

}
