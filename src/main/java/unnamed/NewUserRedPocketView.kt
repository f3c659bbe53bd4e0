/*
 * Declares the operations a screen must provide for the new-user red-pocket flow: showing the
 * dialog and starting, pausing or resuming its open timer, two separate pairs of loading-view show
 * and dismiss calls, award results, tab pages and selection, the float window and navigation to
 * the inner buy page.
 */
package unnamed

interface NewUserRedPocketView {

    fun showNewUserRedPocketDialog(enableOpenTimber:Boolean)

    /**
     * 显示解锁新用户红包成功提示
     */
    fun showNewUserUnLockSuccessTip()

    fun showFloatWindow()

    fun dismissNewUserRedPocketLoadingView()

    fun showNewUserRedPocketLoadingView()

    fun dismissNewUserRedPocketLoadingView2()

    fun showNewUserRedPocketLoadingView2()

    fun newUserRedPocketDialogIsDismiss():Boolean

    fun goToInnerBuyPage(isNewUser:Boolean)

    fun startNewUserRedPocketDialogOpenTimber()

    fun pauseNewUserRedPocketDialogOpenTimber()

    fun resumeNewUserRedPocketDialogOpenTimber()

    fun receiveAward(isSuccess: Boolean, reward: RewardBean?)

    fun showTabPage(mainTabs: List<FragmentState>)

    fun showNewUserTip(show: Boolean)

    fun selectTab(index: Int)
}
