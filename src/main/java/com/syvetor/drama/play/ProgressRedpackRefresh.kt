/*
 * Asks the play presenter to query the earn-progress red envelope each time it is invoked.
 */
package com.syvetor.drama.play

/*
 * 拉取进度红包
 */
internal class ProgressRedpackRefresh(
    private val activity: DramaPlayActivity
) : () -> Unit {

    override fun invoke() {
        activity.getPresenter<DramaPlayPresenter>().queryEarnProgressRedEnvelope()
    }

}
