/*
 * Abstract TouchAreaCallback that takes DisableTouchAreaBean lists and a flag enabling back-press
 * handling.
 */
package unnamed

import com.syvetor.drama.web.DisableTouchAreaBean

abstract class TouchAreaHandler : TouchAreaCallback {
    abstract fun applyTouchAreas(touchAreas: List<DisableTouchAreaBean>)

    abstract fun enableOnBackPressed(enabled: Boolean)
}
