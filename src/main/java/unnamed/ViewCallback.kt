/*
 * Contract for a view host: back handling, refresh, visibility notifications, and startDrag, which
 * takes a nullable container, nullable lastXY and moveXY int arrays, and a UserData callback.
 */
package unnamed

import android.view.ViewGroup

interface ViewCallback {

    /**
     * 按下返回键回调
     */
    fun onBackPressed(): Boolean


    /**
     * 刷新
     */
    fun refresh()

    fun startDrag(
        toContainerView: ViewGroup?,
        lastXY: IntArray?,
        moveXY: IntArray?,
        viewCallback: UserData
    )

    /**
     * view显示隐藏
     *
     * @param visibility
     */
    fun onVisibilityChanged(visibility: Boolean)

    /**
     * view从不显示到显示的回调
     */
    fun onShown()
}
