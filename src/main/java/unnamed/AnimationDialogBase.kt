/*
 * Abstract dialog base with a fixed animation style that holds nullable callbacks callers may set
 * and invoke.
 */
package unnamed

import android.app.Activity

import com.syvetor.drama.R

abstract class AnimationDialogBase(activity: Activity) :
    ColorNavBarDialog(activity, R.style.drama_common_animation_dialog2) {

    // 表示传值的回调
    var callback: UserData? = null
    var grantCallback: ((IntArray?, IntArray?) -> Unit)? = null
    var denyCallback: ((IntArray?, IntArray?) -> Unit)? = null

}
