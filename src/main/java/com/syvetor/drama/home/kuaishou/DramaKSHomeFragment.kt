/*
 * Hosts the content page built by the drama KS service as a child fragment, with the user's
 * balance and a withdraw entry shown above it. When the view is created, it fills the static
 * labels and shows a loading view. It then chains two DataCenter callbacks, unlock-episode config
 * and then withdrawability, before it builds the page and hides the loading view. The presenter
 * made in newBasePresenter fetches the balance on every resume and passes it back through
 * balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity

import unnamed.ChannelProvider
import unnamed.DramaHomeView
import unnamed.DramaPageHost
import unnamed.KsDramaInfo
import unnamed.StringDecoder
import unnamed.UserDataResponse

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), DramaHomeView, DramaPageHost {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each lookup runs only on first access, which initView makes after the view exists; the
     * result, null included, stays cached from then on.
     */
    private val myPocketTextTv by lazy { view?.findViewById<TextView>(R.id.my_pocket_text_tv) }
    private val amountTv by lazy { view?.findViewById<TextView>(R.id.amount_tv) }
    private val amountUnitTv by lazy { view?.findViewById<TextView>(R.id.amount_unit_tv) }
    private val withdrawTv by lazy { view?.findViewById<TextView>(R.id.withdraw_tv) }

    private val containerLayout by lazy { view?.findViewById<View>(R.id.container_layout) }
    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }

    /**
     * Child fragment taken from the content page, kept so onResume can pass resume and visibility
     * on to it.
     */
    private var ksTubePageFragment: Fragment? = null


    override fun layoutResID(): Int = R.layout.gz_drama_ks_home_fragment


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
    }

    override fun onResume() {
        super.onResume()
        // The child is resumed only once it is attached, so a resume before requestData finishes
        // skips it.
        ksTubePageFragment?.takeIf { fragment -> fragment.isAdded }?.apply {
            onResume()
            setUserVisibleHint(true)
        }
        //每次进来都需要刷新金额
        presenter.requestBalanceInfo()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.setOnClickListener {
            DramaRouterPath.jumpToWithDrawGuideDefault(activity)
        }
    }

    private fun requestData() {
        // Both callbacks must return before the page is built, and the loading view stays visible
        // until then.
        DataCenter.instance.getUnlockEpisodeConfigInfo { config ->
            DataCenter.instance.checkWithdrawable { withdrawable ->
                try {
                    // When withdrawing is possible, Integer.MAX_VALUE replaces the config value;
                    // otherwise the fetched value passes through, so a config of 5 stays 5.
                    val finalConfig = if (!withdrawable) {
                        config
                    } else {
                        Integer.MAX_VALUE
                    }
                    val dramaKSService = ComponentManager.getInstance().getDramaKSService()
                    val contentPage =
                        dramaKSService.createKsContentPage(context, ChannelProvider.getInstance().userAccount.userId, finalConfig, 1, object : GZKsContentPage.InteractListener {
                            override fun isEpisodeLocked(ksDrama: KsDramaInfo?) = true

                            override fun showAdIfNeeded(activity: Activity?, ksDrama: KsDramaInfo?, callback: GZKsContentPage.InteractListener.RewardCallback?) {
                                if (null != ksDrama) {
                                    // A selected drama opens in DramaPlayActivity only while the
                                    // fragment still has a context.
                                    context?.let { ctx -> DramaPlayActivity.openDramaFromSource(ctx, ksDrama) }
                                }
                            }
                        })
                    ksTubePageFragment = contentPage.getFragment()
                    ksTubePageFragment?.let {
                        // commitAllowingStateLoss lets the replace go through even when the
                        // callback arrives after the host's state has been saved.
                        childFragmentManager.beginTransaction()
                            .replace(R.id.container_layout, it)
                            .commitAllowingStateLoss()
                    }

                } catch (e: Exception) {
                }
                // Runs even when building the page throws an Exception, so the loading view is
                // cleared in that case too.
                hideLoading()
            }
        }

    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun balanceInfoCallback(balanceInfo: UserDataResponse.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = balanceInfo.showBalance
    }

    override fun newBasePresenter(): DramaKSHomePresenter {
        val presenter = DramaKSHomePresenter()
        // Stored on the fragment as well as returned, with the view attached before the presenter
        // is used.
        this.presenter = presenter
        presenter.setView(this)
        return presenter
    }

    override fun getDramaDataTop(): Int {
        // Falls back to 0 while the container is missing, for example before the view exists.
        return containerLayout?.top ?: 0
    }


}
