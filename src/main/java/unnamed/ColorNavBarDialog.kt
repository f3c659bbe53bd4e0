/*
 * Base for animated dialogs that paint the navigation bar with the app's color_000000 resource
 * through BarUtils.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.drama.R

abstract class ColorNavBarDialog(context: Context, themeResId: Int) :
    AnimationDialog2(context, themeResId) {
    override fun applyNavBarColor() {
        // With no attached window the call does nothing.
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
    }
}
