package com.syvetor.drama.innerbuy

import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.drama.util.UserGroupTestManager

/**
 * The purchase page of the test groups: the page of [DramaInnerBuyFragment], kept once by a dialog that also
 * offers going back to unlock by watching an ad.
 */
@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB : DramaInnerBuyFragment() {

    @JvmField
    var isNewUser = false

    var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null

    override fun pageTransformer(): ViewPager2.PageTransformer = InnerBuyViewPagerTransformerB()

    /** The first goods' countdown feeds both stay dialogs of this page. */
    override fun goodsExpireTimeCallback(): (String) -> Unit {
        val stay = DramaInnerBuyFragmentBGoodsStayExpireTimeCallback(this)
        val play = DramaInnerBuyFragmentBGoodsPlayExpireTimeCallback(this)
        return { time -> stay(time); play(time) }
    }

    override fun onBackPressed(): Boolean {
        if (UserGroupTestManager.getInstance().parseGroupIndex() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showPlayStayDialog()
            return true
        }
        return super.onBackPressed()
    }

    private fun showPlayStayDialog() {
        val host = activity ?: return
        val dialog = dramaInnerPlayStayDialog ?: DramaInnerPlayStayDialog(host).also { dramaInnerPlayStayDialog = it }
        dialog.onPayCallback = Runnable { dialog.dismiss() }
        dialog.onCloseCallback = Runnable { mInnerBuyCallback?.onInnerBuyResult(this, false) }
        dialog.onLookGGUseCallback = Runnable { mInnerBuyCallback?.onInnerBuyResult(this, false) }
        dialog.show()
    }
}
