/*
 * Connects the drama play screen to DataCenter and the drama service: requestDramaDetail fetches
 * detail data and createDramaDetail builds the playback widget, and each result goes to the
 * current listener. Both calls are asynchronous. The callbacks read the listener only when they
 * fire, so a listener set later through setListenerValue receives results of earlier requests, and
 * a null listener drops them silently.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.ComponentLifecycle
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaPlayListener
import unnamed.FileLogger
import unnamed.StringDecoder

class CSJDramaPlayPresenter(
    listener: DramaPlayListener?
): ComponentLifecycle {

    var listener: DramaPlayListener? = listener
        private set

    /**
     * Dimension resources are read and converted from pixels to dp once, when the presenter is
     * constructed.
     */
    private val paddingSmall = SizeUtils.px2dp(
        DimenUtil.getDimension(R.dimen.gz_dp_10).toFloat())
    private val paddingMedium = SizeUtils.px2dp(
        DimenUtil.getDimension(R.dimen.gz_dp_20).toFloat())
    private val paddingLarge = SizeUtils.px2dp(
        DimenUtil.getDimension(R.dimen.gz_dp_62).toFloat())

    /**
     * 请求短剧详情信息
     */
    fun requestDramaDetail(dramaId: String) {
        DataCenter.getInstance().requestDramaDetail(dramaId) {
            FileLogger.writeLogIfEnabled(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // This second log entry appends true or false, depending on whether no listener is
            // attached.
            FileLogger.writeLogIfEnabled(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (listener == null)
            )
            listener?.requestDramaDetailResult(it)
        }
    }

    /**
     * 构建短剧元素
     */
    fun createDramaDetail(context: Context, dramaItem: DramaItem) {

        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { isLotteryAndLevelWithdraw, levelWithdrawVersion ->

            val paddingBottom = if (!isLotteryAndLevelWithdraw || levelWithdrawVersion != 2) {
                paddingMedium
            } else {
                paddingLarge
            }

            ComponentManager.getInstance().getDramaService()
                .createDramaDetail(
                    context,
                    dramaItem.gzdpDrama,
                    paddingSmall,
                    paddingBottom,
                    null,
                    listener?.requestDramaDetailOnIGZDPDramaListener(dramaItem)
                ) {
                    listener?.requestDramaDetailResultDpWidget(it)
                }
        }
    }

    fun setListenerValue(listener: DramaPlayListener?) {
        this.listener = listener
    }

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
    }
}
