/*
 * Runs the main tabbed screen and the new-user reward overlays that appear over it. A RecyclerView
 * tab strip and a ViewPager2 share one list of MainTabItem, and each item supplies its page
 * fragment. The presenter is created in newBasePresenter and calls back through the
 * NewUserRedPocketView methods to add or remove full-size overlay views on the root ViewGroup, or
 * to show dialogs that are kept in fields. EventBus is registered in onViewCreated and
 * unregistered in onDestroy; its events switch tabs, fade a mask over the tabs, or open the guide
 * fragment. onBackPressed tries the overlays in a fixed priority order before handing the press to
 * the selected page.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityInfo3
import unnamed.AdError3
import unnamed.AdStatusListener
import unnamed.AnalyticsTracker
import unnamed.AnalyticsTracker3
import unnamed.AwardInfo
import unnamed.BackgroundExecutor
import unnamed.BalanceViewSubscriber
import unnamed.ConfigLabels
import unnamed.DramaDataTopProvider
import unnamed.FragmentStateChecker
import unnamed.HomeEventSubscriber
import unnamed.LiveValue
import unnamed.MainEventSubscriber
import unnamed.MainFragmentSubscriber
import unnamed.MainTabItem
import unnamed.NewUserRedPocketView
import unnamed.RedPocketSuccessDialog
import unnamed.StatusBarUtils2
import unnamed.StringDecoder
import unnamed.UserData

@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), NewUserRedPocketView {

    /**
     * Each view lookup resolves on first read and is cached by lazy, including a null result. The
     * first read must therefore come after the view exists; a read during construction would pin
     * null for this fragment instance.
     */
    private val viewPager by lazy {
        view?.findViewById<ViewPager2>(R.id.view_pager)
    }
    private val weatherTabContainer by lazy {
        view?.findViewById<RecyclerView>(R.id.weather_tab_container)
    }
    private val tabContainerMask by lazy {
        view?.findViewById<View>(R.id.tab_container_mask)
    }

    /**
     * Taken from the layout at the end of onViewCreated, so it is still null while the presenter
     * calls made earlier in that method run.
     */
    internal var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null
    /**
     * Built on the first showDoubleItSuccessRedEnvelopeViewDialog call that has a context, then
     * reused by later calls.
     */
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null

    /**
     * Created in showTabPage. refreshTabUI uses it to redraw only the rows whose hidden flag
     * changed.
     */
    private var tabAdapter: MainTabAdapter? = null
    /**
     * Non-null exactly while the weak-net success view is meant to be on screen. onBackPressed
     * tests this field to decide whether the back press belongs to that view.
     */
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null
    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null
    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null
    /**
     * Built once, by the first showNewUserRedPocketDialog that finds an activity. The open timer
     * methods below do nothing until then.
     */
    private var newUserRedPocketDialog: UnlockDramaDialog? = null
    /**
     * Holds the tip view from creation until its onResult removes it. onBackPressed and onResume
     * both treat non-null as "tip is up".
     */
    private var newUserTipView: NewUserTipView? = null

    /**
     * Consumed once by onResume: it is reset to false before showNewUserTip(true) runs.
     */
    var needShowNewUserTip = false

    /**
     * Posts the removal to the main thread. The block captures the view it was given, hides it,
     * detaches it from the root and then clears the field, so nothing happens when the field is
     * already null.
     */
    fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        weakNetEarnNewUserRedPocketSuccessView?.let {
            BackgroundExecutor.runOnMainThread {
                it.visibility = View.GONE

                (view as? ViewGroup)?.removeView(it)

                weakNetEarnNewUserRedPocketSuccessView = null
            }
        }
    }

    /**
     * The gate between mask events and checkShowGuide. It is set to true only by checkShowGuide
     * when no event is waiting, and read under the fragment's lock in newUserRedPocketMaskEvent.
     */
    private val isCanShowGuide = AtomicBoolean()

    /**
     * A mask event that arrived before the guide was allowed. checkShowGuide replays it.
     */
    private var mDramaHolderBUIDone: MainFragmentSubscriber? = null

    /**
     * Created on first access with requireActivity(), which throws if the fragment is not attached
     * at that moment.
     */
    internal val newUserRedPocketSuccessDialog: RedPocketSuccessDialog by lazy {
        RedPocketSuccessDialog(requireActivity())
    }

    private var dramaAdLoadingView: DramaAdLoadingView? = null

    /**
     * The inner-buy page while it is shown. It is cleared in the buy-result callback so the next
     * purchase builds a fresh instance.
     */
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null
    /**
     * Three states: null means TabSwitchUtil has not been asked yet; true or false is the cached
     * answer for the rest of this fragment's life.
     */
    private var needShowSwitchAd: Boolean? = null

    /**
     * Builds the inner-buy page through ARouter once and returns the cached instance afterwards,
     * so isNewUser only matters while no instance is cached. UserGroupTestManager.isAnyMatched()
     * picks the route and the expected class. The hard casts throw ClassCastException if the route
     * yields another type.
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        if (innerBuyFragment == null) {
            val page =
                if (isNewUser) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            // Both branches pass the same page string and isNewUser extras. They differ only in
            // route and in the class the result is cast to.
            innerBuyFragment = if (UserGroupTestManager.getInstance().isAnyMatched()) {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), page)
                    .withBoolean(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        isNewUser)
                    .navigation() as DramaInnerBuyFragmentB
            } else {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), page)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragment
            }
        }

        // The branch above has just assigned the field, so the non-null assertion holds here.
        return innerBuyFragment!!
    }

    /**
     * Index of the page last reported by onPageSelected. Later callbacks read it, which means they
     * use the page current at callback time, not at request time.
     */
    private var selectedPosition = 0

    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null
    /**
     * Returns one shared listener. The callback passed on the first call is the one kept;
     * arguments to later calls are ignored.
     */
    private fun getShowTabMaskAnimationListener(aa: () -> Unit): Animator.AnimatorListener {

        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = AnimationEndCallbackListener(aa)
        }
        return showTabMaskAnimationListener!!

    }

    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null
    /**
     * Same caching as the show listener. hideTabMask passes a new action on every call, but only
     * the first action is ever attached.
     */
    private fun getHideTabMaskAnimationListener(aa: () -> Unit): Animator.AnimatorListener {

        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = AnimationEndActionListener(aa)
        }
        return hideTabMaskAnimationListener!!

    }

    /**
     * A function object that sets the given mask view to GONE when invoked.
     */
    class HideTabMaskAnimationEnd constructor(val tabContainerMask: View) : () -> Unit {
        override fun invoke() {
            tabContainerMask.visibility = View.GONE
        }
    }


    /**
     * Wires the presenter back to this fragment so its results come in through the
     * NewUserRedPocketView overrides.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        val presenter = DramaMainPresenter()
        presenter.view = this
        return presenter
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_main_fragment
    }


    /**
     * Registers for EventBus before the tabs are requested. A sticky MainEventSubscriber is
     * therefore delivered during register, before showTabPage has given the pager an adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        StatusBarUtils2.setLightStatusBarIcons(activity)

        // Swiping is off. Pages change only through setCurrentItem, from a tab click, selectTab or
        // mainTransitEvent.
        viewPager?.isUserInputEnabled = false

        // swallow clicks so they do not reach the tabs below the mask
        tabContainerMask?.setOnClickListener {}

        // showTabPage, the callback that builds the tab strip and pages, is the only place
        // adapters are installed. Code that reads the pager adapter falls back to empty names or
        // nulls until then.
        presenter.requestTab()
        activity?.let {
            DramaCommonWebView.getFloatWindow().detach(it) // the window remembers its host activity
            presenter.checkPreLoadDrama(it)
            presenter.checkShowFloatWindow()

            // The presenter's main flow starts only when the fragment has an activity at this
            // point.
            presenter.startMainFlow(it)
        }
        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)
    }

    /**
     * Sets hidden to true on the tab at toPosition and false on every other tab, and notifies only
     * the rows whose flag flipped. For example, moving from tab 0 to tab 2 of three notifies rows
     * 0 and 2 and leaves row 1 alone.
     */
    private fun refreshTabUI(mainTabs: List<MainTabItem>, toPosition: Int) {

        mainTabs.forEachIndexed { index, mainTabItem ->
            val oldValue = mainTabItem.hidden

            val isSelected = index == toPosition
            mainTabItem.hidden = isSelected
            if (oldValue != isSelected) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Builds the tab strip and the pager from one list. The grid uses one span per tab, so every
     * tab sits in a single row. A tab click jumps straight to that page with no smooth scroll and
     * records the entrance position. An empty list throws, because GridLayoutManager needs at
     * least one span.
     */
    override fun showTabPage(mainTabs: List<MainTabItem>) {
        weatherTabContainer?.let {
            it.layoutManager = GridLayoutManager(it.context, mainTabs.size)
            tabAdapter = MainTabAdapter()
            tabAdapter?.setOnItemClickListener { _, _, position ->
                viewPager?.setCurrentItem(position, false)
                AnalyticsTracker3.trackEntrance(position)
            }
            it.adapter = tabAdapter
            tabAdapter?.setNewData(mainTabs)
        }

        viewPager?.let {
            // Setting the limit to the tab count keeps every visited page alive instead of
            // recreating it. ViewPager2 rejects a limit of 0, which is another reason an empty
            // list cannot be shown.
            it.offscreenPageLimit = mainTabs.size
            it.adapter = TabNewsFragmentFragmentStateAdapter(this, mainTabs)

            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Becomes true after the first selection this callback receives. That first
                // selection only updates the tab UI and selectedPosition; it skips the
                // float-window check, the switch ad and tracking, which run on every later
                // selection.
                private var viewpageInitFinish = false

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    refreshTabUI(mainTabs, position)

                    selectedPosition = position

                    if (viewpageInitFinish) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        pageChangeForFloatWindow()

                        checkShowSwitchAd(position)

                        checkSensorsTrack(position)
                    }

                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true

                    }

                }
            })
        }

    }

    /**
     * Tracking compares the page fragment's simple class name with DramaFuliFragment's. A missing
     * adapter gives "", so nothing is reported; only the welfare page triggers the report.
     */
    private fun checkSensorsTrack(position: Int) {
        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
        val fragmentName = fragment?.javaClass?.simpleName ?: ""
        if (fragmentName == DramaFuliFragment::class.simpleName) {
            DramaRouterPath.fuLiPage(CheckSensorsTrackCallback())
        }
    }

    /**
     * Reports a popup show for whichever path DramaRouterPath.fuLiPage supplies to it.
     */
    class CheckSensorsTrackCallback : ((String) -> Unit) {
        override fun invoke(path: String) {
            AnalyticsTracker.reportPopupShow(path, null)
        }
    }

    /**
     * Leaving tab 0 turns the switch ad off in TabSwitchUtil and may show one; returning to tab 0
     * turns it back on. The first visit to a non-zero tab asks TabSwitchUtil asynchronously and
     * caches the answer. For example, opening tab 2 queries; if the answer is true the ad check
     * runs for tab 2's page, and a later visit to tab 1 reuses true without asking again.
     */
    private fun checkShowSwitchAd(position: Int) {
        if (position > 0) {
            TabSwitchUtil.getInstance().setSwitchAdEnabled(false)
            if (needShowSwitchAd == null) {
                TabSwitchUtil.getInstance().isNeedShowSwitchAd {
                    needShowSwitchAd = it
                    if (needShowSwitchAd == true) {
                        // Uses the position captured when the tab was selected, even if the user
                        // has moved on before the asynchronous answer arrives.
                        val fragment =
                            (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                                position
                            )
                        val activity = this.activity
                        if (activity != null) {
                            TabSwitchUtil.getInstance()
                                .checkShowSwitchAd(activity, fragment?.javaClass?.simpleName ?: "")
                        }
                    }
                }
            } else if (needShowSwitchAd == true) {
                val fragment =
                    (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                        position
                    )
                val activity = this.activity
                if (activity != null) {
                    TabSwitchUtil.getInstance()
                        .checkShowSwitchAd(activity, fragment?.javaClass?.simpleName ?: "")
                }
            }
        } else if (position == 0) {
            TabSwitchUtil.getInstance().setSwitchAdEnabled(true)
        }
    }

    /**
     * Asks the presenter asynchronously whether the float window should show. On yes, it shows the
     * window with the current page fragment's simple class name as the message. Nothing happens if
     * the activity, the adapter or the fragment is missing when the answer arrives.
     */
    internal fun pageChangeForFloatWindow() {
        presenter.needShowFloatWindow {
            if (it) {
                val receiverContext = activity
                if (receiverContext != null) {
                    val fragment =
                        (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                            selectedPosition
                        )
                    if (fragment != null) {
                        DramaCommonWebView.getFloatWindow().showWithMessage(
                            receiverContext,
                            fragment.javaClass.simpleName
                        )
                    }
                }
            }

        }
    }

    /**
     * Jumps without animation. onPageSelected then runs as usual, including the switch-ad and
     * tracking checks.
     */
    override fun selectTab(index: Int) {
        viewPager?.setCurrentItem(index, false)
    }

    override fun showFloatWindow() {
        val receiverContext = activity ?: return
        DramaCommonWebView.getFloatWindow().show(receiverContext)
    }

    /**
     * Becomes true after the first showNewUserTip call of either kind. From then on, onResume
     * re-checks the float window whenever no tip is up.
     */
    private var checkTipShowFinish = false

    /**
     * With checkShow true, builds a tip view on the main thread; the view adds itself through
     * onAttached, so nothing is added here directly. With false, schedules a float-window check
     * 1000 ms later instead. The finish flag is set in both cases, even when the root is not a
     * ViewGroup or there is no context.
     */
    override fun showNewUserTip(checkShow: Boolean) {
        if (checkShow) {
            if (view is ViewGroup) {
                val receiverContext = context

                if (receiverContext != null) {
                    BackgroundExecutor.runOnMainThread {
                        // Every true call builds a new view and overwrites the field.
                        val tipView = NewUserTipView(receiverContext)
                        newUserTipView = tipView
                        tipView.tipListener = object : NewUserTipView.TipListener {
                            override fun onAttached(v: View) {
                                val layCycleP = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )

                                (this@DramaMainFragment.view as? ViewGroup)?.addView(v, layCycleP)
                            }

                            // A result that is not a close also re-checks the float window. In
                            // both cases the tip is removed and the field cleared, which lets
                            // onResume resume its checks.
                            override fun onResult(v: View, isClose: Boolean) {
                                v.visibility = View.GONE

                                if (!isClose) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                    pageChangeForFloatWindow()
                                }


                                (this@DramaMainFragment.view as? ViewGroup)?.removeView(v)

                                newUserTipView = null
                            }

                            // A tip click fetches the withdraw guide and then starts CPOnSPage.
                            // When that ad flow closes, fails or errors, the listener calls
                            // showNewUserTip(true) again.
                            override fun onTipClick() {
                                DataCenter.getInstance().getWithdrawGuide(CloseButtonGoncB(this@DramaMainFragment))
                            }

                            // Dismissal follows the same path as a click, but through
                            // ReceiveTipAutoClickHolder8.
                            override fun onDismiss() {
                                DataCenter.getInstance().getWithdrawGuide(ReceiveTipAutoClickHolder8(this@DramaMainFragment))
                            }

                            override fun onClose() {
                                showNewUserUnLockSuccessTip()
                            }
                        }
                    }

                }
            }


        } else {
            BackgroundExecutor.postDelayed({
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                pageChangeForFloatWindow()
            }, 1000)
        }

        checkTipShowFinish = true
    }

    /**
     * Shows the unlock-success tip full-size over the root. If page 0 implements
     * DramaDataTopProvider and reports a positive top, the animation starts there; 0 or less keeps
     * the view's default. It expects showTabPage to have installed the adapter, because the cast
     * on the adapter is a plain cast, not a safe cast.
     */
    override fun showNewUserUnLockSuccessTip() {
        if (view !is ViewGroup) {
            return
        }
        val receiverContext = context

        if (receiverContext != null) {
            BackgroundExecutor.runOnMainThread {
                newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(receiverContext)
                viewPager?.let {
                    val fragment =
                        (it.adapter as TabNewsFragmentFragmentStateAdapter).getFragment(0)
                    if (fragment is DramaDataTopProvider) {
                        val dataTop = fragment.getDramaDataTop()
                        if (dataTop > 0) {
                            newUserTipUnlockSuccessView?.setAnimatorTop(dataTop)
                        }
                    }
                }

                // Removes the view and clears the field when the tip dismisses itself.
                // onBackPressed relies on that field to route the back press to notifyDismiss.
                newUserTipUnlockSuccessView?.dismissListener = object :
                    NewUserTipUnlockSuccessView.OnDismissListener {
                    override fun onDismiss(v: View) {
                        v.visibility = View.GONE

                        (view as? ViewGroup)?.removeView(v)

                        newUserTipUnlockSuccessView = null
                    }
                }

                val layCycleP = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                (view as? ViewGroup)?.addView(newUserTipUnlockSuccessView, layCycleP)
            }

        }
    }

    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null

    /**
     * Shows the inner-buy page in fra_container of the parent fragment manager, capped at RESUMED.
     * commitAllowingStateLoss lets the transaction go through even after state is saved. When the
     * buy result arrives, a failure is reported to the presenter, and in every case the page is
     * removed and the cache cleared.
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        val fm = parentFragmentManager
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }


        val fragment = innerBuyFragment(isNewUser)
        innerBuyFragment = fragment

        fragment.mInnerBuyCallback = object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onInnerBuyResult(buyFragment: Fragment, buySuccess: Boolean) {
                if (!buySuccess) {
                    presenter.onInnerBuyFailed()
                }
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
                innerBuyFragment = null
            }
        }
        fm.beginTransaction().add(R.id.fra_container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }

    /**
     * The view and context checks run inside the posted block, so they reflect the state at the
     * moment the block executes. The overlay is added full-size, its animation starts, and then
     * the popup show is reported.
     */
    override fun showNewUserRedPocketLoadingView() {
        BackgroundExecutor.runOnMainThread {
            if (view !is ViewGroup) {
                return@runOnMainThread
            }
            val receiverContext = context

            if (receiverContext != null) {
                newUserRedPocketLoadingView = NewUserRedPocketLoadingView(receiverContext)

                val layCycleP = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                (view as ViewGroup).addView(newUserRedPocketLoadingView, layCycleP)

                newUserRedPocketLoadingView?.playAnimation()

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                AnalyticsTracker.reportPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    /**
     * The same flow as the first loading view, with the second view type and its
     * playLoadingAnimation.
     */
    override fun showNewUserRedPocketLoadingView2() {
        BackgroundExecutor.runOnMainThread {
            if (view !is ViewGroup) {
                return@runOnMainThread
            }
            val receiverContext = context

            if (receiverContext != null) {
                newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(receiverContext)

                val layCycleP = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                (view as ViewGroup).addView(newUserRedPocketLoadingView2, layCycleP)

                newUserRedPocketLoadingView2?.playLoadingAnimation()

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                AnalyticsTracker.reportPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    /**
     * Passes the boolean it receives straight to the strong-net success dialog's setEnable.
     */
    class StrongNetEarnCallback(val fragment: DramaMainFragment, val e: Boolean) : ((Boolean) -> Unit) {
        override fun invoke(enable: Boolean) {
            fragment.newUserRedPocketSuccessDialog.setEnable(enable)
        }
    }

    /**
     * On the main thread, it drops any current weak-net view, builds a new one with close and
     * detail actions, sets the award amount and adds it full-size. It reports the popup show once
     * the main service is ready and starts CPOnSPage with the fallback label. The balance event
     * 300 ms later is posted even when no view could be shown.
     */
    fun showWeakNetEarnNewUserRedPocketSuccessView(userData: AwardInfo?) {
        if (view is ViewGroup) {
            val receiverContext = context

            if (receiverContext != null) {
                BackgroundExecutor.runOnMainThread {

                    dismissWeakNetEarnNewUserRedPocketSuccessView()

                    if (weakNetEarnNewUserRedPocketSuccessView == null) {

                        val successView = NewUserRedPocketSuccessView(receiverContext)
                        successView.setOnCloseListener(CloseAction(this, successView))
                        successView.setOnDetailClickListener(DetailAction(this, successView))
                        weakNetEarnNewUserRedPocketSuccessView = successView
                    }

                    weakNetEarnNewUserRedPocketSuccessView?.let {
                        // awardNumber is turned into text as is: an award of 0.5 shows "0.5", 1.0
                        // shows "1.0", and a missing award shows an empty string.
                        it.setBalanceNum(userData?.awardNumber?.toString() ?: "")
                    }

                    ComponentManager.getInstance().getMainService().runWhenReady {
                        AnalyticsTracker.reportPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                    }

                    val layCycleP = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    (view as? ViewGroup)?.addView(weakNetEarnNewUserRedPocketSuccessView, layCycleP)

                    activity?.let {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ConfigLabels.fallbackLabel()
                        CPOnSPage.start(it, ConfigLabels.fallbackLabel(), null)
                    }
                }
            }
        }

        // BalanceViewSubscriber tells balance views to refresh. The delay gives the award time to
        // settle before they read it.
        BackgroundExecutor.runDelayed({
            EventBus.getDefault().post(BalanceViewSubscriber())
        }, 300)
    }

    /**
     * Close stops the view's timer and animation, removes the view and starts CPOnSPage. When that
     * ad flow closes, fails or errors, the new-user tip is shown, so the tip follows whatever the
     * ad does.
     */
    class CloseAction(private val fragment: DramaMainFragment, val successView: NewUserRedPocketSuccessView) : (() -> Unit) {
        override fun invoke() {
            successView.stopTimerAndAnimation()
            fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()

            val activity = fragment.activity
            if (activity != null) {
                CPOnSPage.start(activity, ConfigLabels.fallbackLabel(),
                    object : AdStatusListener() {
                        override fun onAdClosed() {
                            super.onAdClosed()
                            fragment.showNewUserTip(true)
                        }


                        override fun onAdFailed(message: String?) {
                            super.onAdFailed(message)
                            fragment.showNewUserTip(true)
                        }

                        override fun onAdError(error: AdError3?) {
                            super.onAdError(error)
                            fragment.showNewUserTip(true)
                        }
                    })
            }
        }
    }

    /**
     * Detail behaves exactly like close: it stops, removes, starts CPOnSPage and shows the tip
     * when the ad ends in any of the three ways.
     */
    class DetailAction(private val fragment: DramaMainFragment, val successView: NewUserRedPocketSuccessView) : (() -> Unit) {
        override fun invoke() {
            successView.stopTimerAndAnimation()
            fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
            val activity = fragment.activity
            if (activity != null) {
                CPOnSPage.start(activity, ConfigLabels.fallbackLabel(),
                    object : AdStatusListener() {
                        override fun onAdClosed() {
                            super.onAdClosed()
                            fragment.showNewUserTip(true)
                        }


                        override fun onAdFailed(message: String?) {
                            super.onAdFailed(message)
                            fragment.showNewUserTip(true)
                        }

                        override fun onAdError(error: AdError3?) {
                            super.onAdError(error)
                            fragment.showNewUserTip(true)
                        }
                    })
            }
        }
    }

    /**
     * Builds the unlock dialog once. Opening it, whether by the user or by the timer running out,
     * records a click and covers the screen with the ad-loading overlay. Back press records a
     * click, asks the presenter to grant the award and fetches the withdraw guide. Every call sets
     * the timer flag again, shows the dialog and reports a popup show.
     */
    override fun showNewUserRedPocketDialog(startOpenTimber: Boolean) {

        BackgroundExecutor.runOnMainThread {
            val receiverContext = activity

            if (receiverContext != null) {
                if (newUserRedPocketDialog == null) {
                    newUserRedPocketDialog = UnlockDramaDialog(receiverContext).apply {
                        enableBackPressedCancel = true
                        openRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            AnalyticsTracker.reportPopupClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                            )

                            showAdLoadingAnimatorView()
                        }
                        openTimeOutRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            AnalyticsTracker.reportPopupClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                            )

                            showAdLoadingAnimatorView()
                        }
                        backPressedRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            AnalyticsTracker.reportPopupClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                            )

                            presenter.receiveAward(true)

                            DataCenter.getInstance().getWithdrawGuide(NewUserRedPocketCallback(this@DramaMainFragment))
                        }
                    }
                }

                // Applied on every call, so a dialog reused from an earlier call takes the new
                // timer setting.
                newUserRedPocketDialog?.enableStartOpenTimber(startOpenTimber)

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                newUserRedPocketDialog?.show(null, null, 4)

                AnalyticsTracker.reportPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    /**
     * Ignores the code it is given and shows the new-user tip.
     */
    class RedPocketHoldCallback(private val fragment: DramaMainFragment) : (Int) -> Unit {
        override fun invoke(p1: Int) {
            fragment.showNewUserTip(true)
        }
    }

    /**
     * Runs on the calling thread, unlike the loading views, which post to the main thread. Each
     * call creates a new overlay and overwrites the field. When the overlay reports a result, the
     * presenter stops ad loading and the overlay is removed.
     */
    private fun showAdLoadingAnimatorView() {
        if (view !is ViewGroup) {
            return
        }
        val receiverContext = context

        if (receiverContext != null) {
            dramaAdLoadingView = DramaAdLoadingView(receiverContext)

            dramaAdLoadingView?.onResultListener = {
                presenter.stopAdLoading()
                dismissAdLoadingAnimatorView()
            }

            val layCycleP = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            (view as ViewGroup).addView(dramaAdLoadingView, layCycleP)

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Removes only the overlay currently held in the field and then clears it.
     */
    private fun dismissAdLoadingAnimatorView() {
        if (dramaAdLoadingView != null) {
            (view as? ViewGroup)?.removeView(dramaAdLoadingView)

            dramaAdLoadingView = null
        }
    }

    /**
     * Posted to the main thread. It does nothing when no loading view is held.
     */
    override fun dismissNewUserRedPocketLoadingView() {

        BackgroundExecutor.runOnMainThread {
            newUserRedPocketLoadingView?.let {
                (view as? ViewGroup)?.removeView(it)

                newUserRedPocketLoadingView = null
            }
        }
    }

    override fun dismissNewUserRedPocketLoadingView2() {

        BackgroundExecutor.runOnMainThread {
            newUserRedPocketLoadingView2?.let {

                (view as? ViewGroup)?.removeView(it)

                newUserRedPocketLoadingView2 = null
            }
        }
    }

    /**
     * Each timer method is posted to the main thread and does nothing while the dialog has not
     * been built.
     */
    override fun pauseNewUserRedPocketDialogOpenTimber() {
        BackgroundExecutor.runOnMainThread {
            newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    /**
     * Turns the dialog's timer flag back on before asking the dialog to check whether to start, so
     * an earlier false passed through showNewUserRedPocketDialog does not carry over.
     */
    override fun startNewUserRedPocketDialogOpenTimber() {
        BackgroundExecutor.runOnMainThread {
            newUserRedPocketDialog?.enableStartOpenTimber(true)
            newUserRedPocketDialog?.checkStartOpenTimber()
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        BackgroundExecutor.runOnMainThread {
            newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    /**
     * Returns true both when the dialog was never built and when it is built but not showing.
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        return newUserRedPocketDialog?.isShowing != true
    }

    /**
     * Fetches the withdraw guide first; ReceiveAwardAction then picks the success UI from the
     * code.
     */
    override fun receiveAward(needSleep: Boolean, data: AwardInfo?) {
        DataCenter.getInstance().getWithdrawGuide(ReceiveAwardAction(needSleep, this, data))
    }

    /**
     * Picks the success UI from the withdraw-guide code. Code 8 gets the strong-net dialog, and
     * every other code gets the weak-net view. needSleep is inverted into showEvenRedEnvelope, so
     * needSleep = true leads to the dialog branch with experience off.
     */
    class ReceiveAwardCallback(
        private val needSleep: Boolean,
        private val fragment: DramaMainFragment,
        private val data: AwardInfo?
    ) : (Int) -> Unit {
        override fun invoke(code: Int) {
            if (UserUtil.isCode8(code)) {
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(data, !needSleep)
            } else {
                fragment.showWeakNetEarnNewUserRedPocketSuccessView(data)
            }
        }
    }

    /**
     * Sticky, so an event posted before this fragment registers is still delivered on register and
     * stays for later registrations. The three targets are checked in order and the first
     * case-sensitive substring match selects page 0, 1 or 2. Any other target leaves the page
     * unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(mainEvent: MainEventSubscriber) {
        if (mainEvent.target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
            viewPager?.setCurrentItem(0, false)
        } else if (mainEvent.target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
            viewPager?.setCurrentItem(1, false)
        } else if (mainEvent.target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
            viewPager?.setCurrentItem(2, false)
        }

    }

    /**
     * Set after the guide is committed; later mask events are then ignored.
     */
    private var hasShowGuideViewFragment = false
    private var guideViewFragment: GuideViewFragment? = null

    /**
     * Ignores null events, an unusable fragment and a guide already shown. Otherwise it fetches
     * the withdraw guide. Code-8 users wait for checkShowGuide: if the gate is closed the event is
     * stored, otherwise the guide shows at once. Other codes show the guide straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(holderBUIDone: MainFragmentSubscriber?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (holderBUIDone == null) {
            return
        }
        if (FragmentStateChecker.isFragmentUnusable(this)) {
            return
        }
        if (hasShowGuideViewFragment) {
            return
        }

        DataCenter.getInstance().getWithdrawGuide {
            if (UserUtil.isCode8(it)) {
                // Locks the fragment instance, the same lock that @Synchronized checkShowGuide
                // takes. This prevents the event from being stored while the gate is opening,
                // which would leave it unseen.
                synchronized(this) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(holderBUIDone)

                    } else {
                        this.mDramaHolderBUIDone = holderBUIDone

                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }

                }
            } else {
                showGuideViewFragment(holderBUIDone)
            }
        }
    }

    /**
     * Replays a stored mask event, or opens the gate for the next one. For example, an event that
     * arrives first is stored and shown here later; if this method runs first, the gate is open
     * and the event shows on arrival. The stored event is not cleared after the replay.
     */
    @Synchronized
    fun checkShowGuide() {
        if (mDramaHolderBUIDone != null) {
            showGuideViewFragment(mDramaHolderBUIDone!!)
        } else {
            isCanShowGuide.set(true)
        }
    }

    /**
     * Builds the guide once and keeps it. Its back press and mask tap are disabled when the
     * big-cashback tryout is active or the withdraw-guide version is code 12, 13 or 14. The commit
     * waits until the main service is ready and is skipped if the fragment became unusable by
     * then.
     */
    private fun showGuideViewFragment(holderBUIDone: MainFragmentSubscriber) {
        if (guideViewFragment == null) {
            guideViewFragment = GuideViewFragment.newInstance(object : LiveValue<Boolean> {
                // When the guide reports a change: if the tryout is active or the version is code
                // 12–14, the float window shows only when isCanBack is false. Otherwise it shows
                // on every change.
                override fun onChanged(isCanBack: Boolean) {
                    if (OperateModeUtil.getInstance().isBigCashbackTryOutActive()) {
                        if (!isCanBack) {
                            showFloatWindow()
                        }
                    } else {
                        val code = DataCenter.getInstance().withdrawGuideVersion
                        if (UserUtil.isCode12(code) || UserUtil.isCode13(code) || UserUtil.isCode14(code)) {
                            if (!isCanBack) {
                                showFloatWindow()
                            }
                        } else {
                            showFloatWindow()
                        }
                    }
                }
            })

            if (OperateModeUtil.getInstance().isBigCashbackTryOutActive()) {
//                不可以返回
                guideViewFragment!!.setEnableBackPressed(false)
                guideViewFragment!!.setEnableDismissByClickTheMask(false)
            }

            val code = DataCenter.getInstance().withdrawGuideVersion
            if (UserUtil.isCode12(code) || UserUtil.isCode13(code) || UserUtil.isCode14(code)) {
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }
        }

        ComponentManager.getInstance().getMainService().runWhenReady {
            guideViewFragment?.let {
                if (FragmentStateChecker.isFragmentUnusable(this)) {
                    return@let
                }

                // The event is handed over before the commit, so the guide has it by the time it
                // reaches RESUMED.
                it.setDramaHolderBUIDone(holderBUIDone)

                parentFragmentManager.beginTransaction().add(R.id.fra_container, it)
                    .setMaxLifecycle(it, Lifecycle.State.RESUMED).commitAllowingStateLoss()

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                hasShowGuideViewFragment = true
            }
        }
    }

    /**
     * Handles the back press in this order, stopping at the first that applies: weak-net success
     * view, the added guide, a showing float window, the added inner-buy page, the tip view, the
     * unlock-success tip, then the selected page. Only if all of them pass does it fall back to
     * super.
     */
    override fun onBackPressed(): Boolean {
        if (weakNetEarnNewUserRedPocketSuccessView != null) {
            // The weak-net view is closed the same way as its close button: its timer stops, it is
            // removed, and CPOnSPage starts with a listener that shows the tip when the ad ends.
            weakNetEarnNewUserRedPocketSuccessView?.stopTimerAndAnimation()
            dismissWeakNetEarnNewUserRedPocketSuccessView()

            AnalyticsTracker.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
            )

            activity?.let {
                CPOnSPage.start(it, ConfigLabels.fallbackLabel(),
                    object : AdStatusListener() {
                        override fun onAdClosed() {
                            super.onAdClosed()
                            showNewUserTip(true)
                        }


                        override fun onAdFailed(message: String?) {
                            super.onAdFailed(message)
                            showNewUserTip(true)
                        }

                        override fun onAdError(error: AdError3?) {
                            super.onAdError(error)
                            showNewUserTip(true)
                        }
                    })
            }
            return true
        }
        if (guideViewFragment != null) {
            // The guide and inner-buy checks also require isAdded and not isRemoving, so a page
            // that is leaving does not swallow the press.
            if (guideViewFragment!!.isAdded && !guideViewFragment!!.isRemoving) {
                guideViewFragment!!.onBackPressed()
                return true
            }
        }

        // A showing float window consumes the press and does nothing else.
        if (DramaCommonWebView.getFloatWindow().isShowing()) {
            return true
        }

        if (innerBuyFragment != null) {
            if (innerBuyFragment!!.isAdded && !innerBuyFragment!!.isRemoving) {
                innerBuyFragment!!.onBackPressed()
                return true
            }
        }

        // The tip fetches the withdraw guide for NewUserTipBtnClickCallback, reports a click, and
        // is given a non-close result, which removes it and re-checks the float window.
        if (newUserTipView != null) {
            DataCenter.getInstance().getWithdrawGuide(NewUserTipBtnClickCallback(this))

            AnalyticsTracker.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
            )
            newUserTipView!!.notifyResult(false)
            return true
        }

        if (newUserTipUnlockSuccessView != null) {
            newUserTipUnlockSuccessView!!.notifyDismiss()
            return true
        }

        // The selected page is consulted only if it is a LayoutBaseFragment, and only when it
        // returns true is the press treated as handled.
        val selectedFragment =
            (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                selectedPosition
            )
        if (selectedFragment is LayoutBaseFragment) {
            if (selectedFragment.onBackPressed()) {
                return true
            }
        }

        return super.onBackPressed()
    }

    /**
     * Unregistering here pairs with the register in onViewCreated. The float window is hidden and
     * the presenter destroyed before the base class tears down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.getFloatWindow().hide()
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * After the tip flow has run once and while no tip is up, every resume re-checks the float
     * window. A pending tip request is then shown exactly once.
     */
    override fun onResume() {
        super.onResume()

        if (checkTipShowFinish && newUserTipView == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            pageChangeForFloatWindow()
        }

        if (needShowNewUserTip) {
            needShowNewUserTip = false
            showNewUserTip(true)
        }

    }

    /**
     * Hiding the mask is never filtered. Showing is dropped when the event's path is the special
     * welfare path or the cash path and the current page's lowercased class name lacks the
     * substring paired with that path. Any other path shows the mask.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(mainEvent: HomeEventSubscriber) {
        if (mainEvent.show) {
            val fragment = ((viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)
                ?.getFragment(
                    selectedPosition
                )?.javaClass?.simpleName ?: "").lowercase()
            // A missing path is replaced by a default before it is compared with the two router
            // paths.
            val path = mainEvent.path ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())

            if (path == DramaRouterPath.getFuLiSpecialPath() && !fragment
                    .contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            ) {
                return
            }

            if (path == DramaRouterPath.getCashPath() && !fragment.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
                return
            }

            showTabMask(mainEvent.bgColor, mainEvent.duration)
        } else {
            hideTabMask(mainEvent.bgColor, mainEvent.duration)
        }
    }

    /**
     * Makes the mask visible and fades it to full opacity, with an optional background colour.
     * Color.parseColor throws on a string it cannot parse. cancel() stops a running hide, and
     * setListener(null) removes the hide listener; otherwise the hide's end action could set the
     * mask to GONE right after it is shown.
     */
    private fun showTabMask(bgColor: String?, animatorDuration: Long) {
        tabContainerMask?.let {
            if (!bgColor.isNullOrEmpty()) {
                it.setBackgroundColor(Color.parseColor(bgColor))
            }
            it.visibility = View.VISIBLE
            activity?.let { activity ->
                BarUtils.setNavBarColor(
                    activity,
                    ContextCompat.getColor(
                        it.context,
                        R.color.color_000000
                    )
                )
            }
            // The fade starts from the mask's current alpha, so after a completed hide it runs
            // from 0 to 1 over the given duration.
            val viewPropertyAnimator = it.animate()
            viewPropertyAnimator?.run {
                cancel()
                alpha(1f)
                setListener(null)
                duration = animatorDuration
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    /**
     * Fades the mask to transparent and restores a white navigation bar. The mask stays VISIBLE,
     * and keeps swallowing clicks, until the shared end listener hides it.
     */
    private fun hideTabMask(bgColor: String?, animatorDuration: Long) {
        tabContainerMask?.let {

            if (!bgColor.isNullOrEmpty()) {
                it.setBackgroundColor(Color.parseColor(bgColor))
            }

            activity?.let { activity ->
                BarUtils.setNavBarColor(
                    activity,
                    ContextCompat.getColor(
                        it.context,
                        R.color.color_ffffff
                    )
                )
            }

            it.animate()?.run {
                cancel()
                alpha(0f)
                setListener(getHideTabMaskAnimationListener(HideTabMaskAction(it)))
                duration = animatorDuration
                interpolator = DecelerateInterpolator(1f)
                start()
            }
        }
    }


    /**
     * Copies AwardInfo into the dialog's UserData, using 0 for missing numbers and null for
     * missing text. With showEvenRedEnvelope, experience is on, and grant and deny both record a
     * click and go through closeOrGoRunnable; the dialog shows at once and a balance refresh
     * follows after 300 ms. Otherwise experience is off, the button text depends on whether the
     * balance can be withdrawn, and StrongNetEarnDialogCallback takes over once DramaUtil is
     * ready.
     */
    fun showStrongNetEarnNewUserRedPocketSuccessDialog(
        userData: AwardInfo?,
        showEvenRedEnvelope: Boolean
    ) {
        newUserRedPocketSuccessDialog.callback = UserData().apply {
            nickname = userData?.nickname
            avatarUrl = userData?.avatarUrl
            // A null userData gives 0 for experience, level and balances, for example awardBalance
            // 0.0 and userLevel 0.
            awardExp = userData?.awardExp ?: 0L
            userExp = userData?.userExp ?: 0L
            userLevel = userData?.userLevel ?: 0
            awardBalance = userData?.awardNumber ?: 0.0
            balance = userData?.balance ?: 0.0
            totalBalance = userData?.totalBalance ?: 0.0
            userStatus = userData?.userStatus
            level = userData?.level ?: 0
        }

        if (showEvenRedEnvelope) {
            newUserRedPocketSuccessDialog.expEnabled = true
            newUserRedPocketSuccessDialog.descText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            newUserRedPocketSuccessDialog.buttonText = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            newUserRedPocketSuccessDialog.grantCallback = { _, _ ->
                AnalyticsTracker.reportPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                )

                closeOrGoRunnable()
            }
            newUserRedPocketSuccessDialog.denyCallback = { _, _ ->
                AnalyticsTracker.reportPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                )

                closeOrGoRunnable()
            }

            AnalyticsTracker.reportPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            newUserRedPocketSuccessDialog.show()

            BackgroundExecutor.runDelayed({
                EventBus.getDefault().post(BalanceViewSubscriber())
            }, 300)
        } else {
            newUserRedPocketSuccessDialog.expEnabled = false

            DataCenter.getInstance().currentBalanceCouldWithDraw {
                if (it) newUserRedPocketSuccessDialog.buttonText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else newUserRedPocketSuccessDialog.buttonText = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                DramaUtil.whenReady(StrongNetEarnDialogCallback(this, it))
            }


        }
    }

    /**
     * Grant and deny both end here: the withdraw guide is fetched and
     * StrongNetEarnCloseOrGoCallback decides what follows.
     */
    private fun closeOrGoRunnable() {
        DataCenter.getInstance().getWithdrawGuide(StrongNetEarnCloseOrGoCallback(this))
    }

    /**
     * Ignores the code it is given and shows the new-user tip.
     */
    class CloseOrGoAction(private val fragment: DramaMainFragment) : (Int) -> Unit {
        override fun invoke(p1: Int) {
            fragment.showNewUserTip(true)
        }
    }

    /**
     * Used for a tip click. It returns early if the fragment has no activity; otherwise it starts
     * CPOnSPage and shows the tip again when the ad closes, fails or errors.
     */
    class CloseButtonGoncB(val fragment: DramaMainFragment) : ((Int) -> Unit) {
        override fun invoke(p1: Int) {
            val activity = fragment.activity ?: return
            CPOnSPage.start(activity, ConfigLabels.fallbackLabel(), object : AdStatusListener() {

                override fun onAdClosed() {
                    super.onAdClosed()
                    fragment.showNewUserTip(true)
                }

                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    fragment.showNewUserTip(true)
                }

                override fun onAdError(error: AdError3?) {
                    super.onAdError(error)
                    fragment.showNewUserTip(true)
                }
            })
        }
    }

    /**
     * Used when the tip is dismissed. It has the same early return and the same ad-then-tip
     * sequence as the click handler.
     */
    class ReceiveTipAutoClickHolder8(val fragment: DramaMainFragment) : (Int) -> Unit {
        override fun invoke(p1: Int) {
            val activity = fragment.activity ?: return
            CPOnSPage.start(activity, ConfigLabels.fallbackLabel(), object : AdStatusListener() {

                override fun onAdClosed() {
                    super.onAdClosed()
                    fragment.showNewUserTip(true)
                }

                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    fragment.showNewUserTip(true)
                }

                override fun onAdError(error: AdError3?) {
                    super.onAdError(error)
                    fragment.showNewUserTip(true)
                }
            })
        }
    }


    /**
     * Builds the dialog on the first call that has a context. The award amount is captured from
     * that first call's data, so later calls show the cached amount. Each call reports a show,
     * shows the dialog if it exists, and posts a balance refresh after 300 ms, even when no dialog
     * could be built.
     */
    fun showDoubleItSuccessRedEnvelopeViewDialog(userData: AwardInfo?) {
        if (doubleItSuccessRedEnvelopeViewDialog == null) {
            val receiverContext = context

            if (receiverContext != null) {
                doubleItSuccessRedEnvelopeViewDialog = DoubleItSuccessRedEnvelopeViewDialog(receiverContext).apply {

                    goTvText = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    val redPackBean = ActivityInfo3().apply {
                        awardNumber = userData?.awardNumber ?: 0.0
                    }
                    progressRedpackBean = redPackBean

                    // Close and go both record a click and fetch balance info. They pass the
                    // cached award bean and the location the dialog supplies to their own action.
                    closeRunnable = { location ->
                        AnalyticsTracker.reportPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                        )

                        DataCenter.getInstance().getBalanceInfo(DoubleItSuccessRedEnvelopeAction(this@DramaMainFragment, redPackBean, location))
                    }

                    goRunnable = { location ->
                        AnalyticsTracker.reportPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                        )

                        DataCenter.getInstance().getBalanceInfo(DoubleItSuccessRedEnvelopeAltAction(this@DramaMainFragment, redPackBean, location))
                    }
                }
            }
        }

        AnalyticsTracker.reportPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        doubleItSuccessRedEnvelopeViewDialog?.show()

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        BackgroundExecutor.runDelayed({
            EventBus.getDefault().post(BalanceViewSubscriber())
        }, 300)
    }

    /**
     * Dismisses the double-it success dialog if one has been built.
     */
    class DoubleItCloseAction(
        private val fragment: DramaMainFragment,
        val redPackBean: ActivityInfo3,
        val location: IntArray?
    ) : () -> Unit {
        override fun invoke() {
            fragment.doubleItSuccessRedEnvelopeViewDialog?.dismiss()
        }
    }

    /**
     * Dismisses the double-it success dialog in the same way as the close action.
     */
    class DoubleItGoAction(
        private val fragment: DramaMainFragment,
        val redPackBean: ActivityInfo3,
        val location: IntArray?
    ) : () -> Unit {
        override fun invoke() {
            fragment.doubleItSuccessRedEnvelopeViewDialog?.dismiss()
        }
    }

    /**
     * Serves the fragment instance stored in each tab item. getFragment therefore returns the same
     * object the pager hosts. An index outside the tab list throws IndexOutOfBoundsException.
     */
    class TabNewsFragmentFragmentStateAdapter(fragment: Fragment, val tabs: List<MainTabItem>) :
        FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        /**
         * Returns the tab's fragment even if the pager has not created that page yet. Callers that
         * test its class name therefore get a result for any valid index.
         */
        fun getFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }
    }
}
