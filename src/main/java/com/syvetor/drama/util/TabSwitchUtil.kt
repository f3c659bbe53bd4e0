/*
 * Decides on, loads and throttles the ads shown when the user switches to the two bottom tabs
 * handled here, keeping all state in the companion so every caller shares it. checkShowSwitchAd is
 * the entry point: it applies the time-interval throttle, then either calls loadA at once or
 * defers it until the tab's fragment reports that its load has finished. loadA resolves the two ad
 * positions through getAPosition and registers a request with ACompareLoadCenter. When the ad
 * loads, it is launched only if the throttle still allows it and switchAdEnabled is false. The
 * interval starts at 60 seconds and may be replaced from the fast-ad config when the companion
 * initializes.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdHelper
import unnamed.AdListener2
import unnamed.StringDecoder
import unnamed.StatusInfo2

/**
 * 底部Tab切换广告工具类。
 *
 * 切换到「福利」或「我的」Tab 时，在对应 Fragment 加载完成后，
 * 通过 ACompareLoadCenter 加载两个广告位的切换广告。
 *
 * <h3>使用流程：</h3>
 * <ol>
 *   <li>{@link #setSwitchAdEnabled(boolean)} — 设置切换广告加载完成后是否被拦截</li>
 *   <li>{@link #checkShowSwitchAd(Activity, String)} — 在 Tab 切换时调用，
 *       Fragment 加载完成后加载广告</li>
 * </ol>
 *
 * @see ACompareLoadCenter 穿插广告加载中心
 */
class TabSwitchUtil private constructor() {
    /**
     * 按运营模式和提现引导状态判断是否需要展示切换广告。
     */
    fun isNeedShowSwitchAd(callback: (Boolean) -> Unit) {
        // Reports true only when the current operating mode is one of the three handled here and
        // the withdraw-guide info matches that mode's codes; any other mode reports false without
        // querying the guide.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                OperateModeUtil.MODE_WEAK_NET_EARN -> {
                    DataCenter.getInstance().getWithdrawGuide { withdrawGuideInfo ->
                        if (UserUtil.isCode2001(withdrawGuideInfo)) {
                            callback.invoke(true)
                        } else {
                            callback.invoke(false)
                        }
                    }
                }

                // In this mode any one of ten code checks is enough, and because they are joined
                // with OR their order does not change the result.
                OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                    DataCenter.getInstance().getWithdrawGuide { withdrawGuideInfo ->
                        if (UserUtil.isCode5(withdrawGuideInfo)
                            || UserUtil.isCode6(withdrawGuideInfo)
                            || UserUtil.isCode7(withdrawGuideInfo)
                            || UserUtil.isCode8(withdrawGuideInfo)
                            || UserUtil.isCode9(withdrawGuideInfo)
                            || UserUtil.isCode13(withdrawGuideInfo)
                            || UserUtil.isCode11(withdrawGuideInfo)
                            || UserUtil.isCode12(withdrawGuideInfo)
                            || UserUtil.isCode10(withdrawGuideInfo)
                            || UserUtil.isCode14(withdrawGuideInfo)
                        ) {
                            callback.invoke(true)
                        } else {
                            callback.invoke(false)
                        }
                    }
                }

                OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT -> {
                    DataCenter.getInstance().getWithdrawGuide { withdrawGuideInfo ->
                        if (UserUtil.isCode1005(withdrawGuideInfo)) {
                            callback.invoke(true)
                        } else {
                            callback.invoke(false)
                        }
                    }
                }

                else -> {
                    callback.invoke(false)
                }
            }
        }
    }

    /**
     * 预加载两个广告位的切换广告。
     */
    fun preLoadTabSwitchAd(activity: Activity) {
        // Positions come from the same cache that loadA uses, so preloading targets the positions
        // a later load will request. The first position is preloaded through CPOnSPage and the
        // second through ACompareLoadCenter, which take their arguments in opposite order.
        getAPosition { positionA, positionB ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AdHelper.POSITION_HOME_FULI
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            CPOnSPage.preload(activity, positionA)
            ACompareLoadCenter.getInstance().preload(positionB, activity)
        }
    }

    /**
     * Passing true stops a loaded switch ad from being launched in onAdLoaded, and passing false
     * lets it launch. The flag lives in the companion, so it is shared by every caller.
     */
    fun setSwitchAdEnabled(enabled: Boolean) {
        switchAdEnabled = enabled
    }

    /**
     * Tab 切换时调用。
     * 如果 Fragment 已加载完成，立即加载广告；
     * 否则在 Fragment 加载完成后再加载广告（每个 Tab 只注册一次回调）。
     */
    fun checkShowSwitchAd(contextActivity: Activity, targetTag: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + targetTag

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fuliTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaFuliFragment::class.simpleName

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val mineTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaMineFragment::class.simpleName

        // lastSwitchTime starts at 0, so the first call normally passes. After that, with the
        // default 60000 ms interval, a switch 45000 ms after the last launch or click returns here
        // without loading anything.
        val timeSinceLastClick = System.currentTimeMillis() - lastSwitchTime
        if (timeSinceLastClick < adIntervalMillis) {
            // 距离上次展示未超过间隔时间，直接返回
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeSinceLastClick +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMillis +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // 福利 Tab
        if (targetTag == DramaFuliFragment::class.simpleName) {
            // Any tag other than the two fragment simple names does nothing. If the fragment has
            // not finished loading, the pending flag allows at most one deferred callback; nothing
            // in this class clears the flag, so later switches made before the load finishes add
            // no further callbacks.
            if (DramaFuliFragment.isFragmentLoadFinish.get()) {
                // Fragment 已加载完成，直接请求
                loadA(contextActivity)
            } else if (!fuliPending) {
                // Fragment 尚未加载完成，添加回调
                fuliPending = true
                // The deferred load uses the activity passed on the first pending switch, not the
                // activity from any later call.
                DramaFuliFragment.whenFragmentLoadFinish {
                    loadA(contextActivity)
                }
            }
        } else if (targetTag == DramaMineFragment::class.simpleName) {
            // 我的 Tab
            if (DramaMineFragment.getIsFragmentLoadFinish().get()) {
                loadA(contextActivity)
            } else if (!minePending) {
                // Mirrors the DramaFuliFragment branch with its own flag, so a deferral for one
                // tab does not block the other.
                minePending = true
                DramaMineFragment.addLoadFinishCallback {
                    loadA(contextActivity)
                }
            }
        }
    }

    /**
     * 获取切换广告的两个广告位。
     * 已有缓存值时直接回调，否则按运营模式获取。
     */
    private fun getAPosition(callback: (positionA: String, positionB: String) -> Unit) {
        // 如果已有值，直接回调，避免重复获取
        if (positionA.isNotEmpty() && positionB.isNotEmpty()) {
            // Both cached positions must be non-empty to skip the mode lookup; otherwise the mode
            // is read again on each call.
            callback(positionA, positionB)
            return
        }
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                OperateModeUtil.MODE_WEAK_NET_EARN -> {
                    // Values are stored in the companion before the callback, so later calls from
                    // loadA or preLoadTabSwitchAd can return at once.
                    positionA = AdHelper.POSITION_HOME_FULI
                    positionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(positionA, positionB)
                }
                OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                    positionA = AdHelper.POSITION_HOME_FULI
                    positionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(positionA, positionB)
                }
                OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT -> {
                    positionA = AdHelper.POSITION_HOME_FULI
                    positionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(positionA, positionB)
                }
                else -> {
                    // Unhandled modes report two empty positions and cache nothing, so the mode is
                    // queried again next time.
                    callback("", "")
                }

            }
        }
    }

    /**
     * 实际的广告加载执行方法。
     * 通过 ACompareLoadCenter 加载两个广告位的切换广告。
     */
    private fun loadA(contextActivity: Activity) {
        getAPosition { positionA, positionB ->
            val request = ACompareLoadCenter.LoadRequest().apply {
                this.activity = contextActivity
                // Tiers sit in a LinkedHashMap, so the first position stays ahead of the second in
                // iteration order. Both get weight 1.0, and only the first sets the default kind.
                // If both positions are equal, the second put replaces the first tier and leaves
                // one entry.
                this.tiers = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.Tier>().apply {
                    put(positionA, ACompareLoadCenter.LoadRequest.Tier().apply {
                        this.weight = 1.0
                        this.kind = ACompareLoadCenter.LoadRequest.Tier.DEFAULT_KIND
                    })
                    put(positionB, ACompareLoadCenter.LoadRequest.Tier().apply {
                        this.weight = 1.0
                    })
                }
                this.callback = object : AdListener2() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The throttle is checked again because another switch ad may have been
                        // launched or clicked between registration and this load.
                        val timeSinceLastClick = System.currentTimeMillis() - lastSwitchTime
                        if (timeSinceLastClick < adIntervalMillis) {
                            // 距离上次展示未超过间隔时间，直接返回
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeSinceLastClick +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMillis +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return
                        }
                        if (!switchAdEnabled) {
                            // Stamping the time before launching means any other request that
                            // finishes loading within the interval stops at the check above.
                            lastSwitchTime = System.currentTimeMillis()
                            // this@apply is the LoadRequest being built, so the request that was
                            // registered is the one launched.
                            ACompareLoadCenter.getInstance().launchRequest(this@apply)
                        } else {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                    }

                    override fun onAdFailed(message: String?) {
                        super.onAdFailed(message)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val failMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        // A click counts like a launch for throttling, then starts preloading the
                        // next switch ad.
                        lastSwitchTime = System.currentTimeMillis()
                        // 点击穿插广告后进行穿插广告的加载
                        preLoadTabSwitchAd(contextActivity)
                    }

                    override fun onAdError(statusInfo: StatusInfo2?) {
                        super.onAdError(statusInfo)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val errorMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${statusInfo?.name}"
                    }
                }
            }
            // Registration only hands the request to the load center; launching happens later,
            // from onAdLoaded.
            ACompareLoadCenter.getInstance().register(request)
        }
    }

    companion object {
        /**
         * Time of the last launch or click, read by both the entry check and onAdLoaded.
         */
        private var lastSwitchTime: Long = 0
        private var adIntervalMillis: Long = 60_000

        /**
         * 为 true 时，切换广告加载完成后不展示。
         */
        private var switchAdEnabled = true

        /**
         * 切换广告的第一个广告位
         */
        private var positionA = ""

        /**
         * 切换广告的第二个广告位
         */
        private var positionB = ""

        /**
         * Reading SingletonHolder here creates the single instance when the companion initializes.
         * The private constructor leaves the holder as the only creator.
         */
        private val sInstance: TabSwitchUtil = SingletonHolder.instance

        fun getInstance(): TabSwitchUtil {
            return sInstance
        }

        /**
         * Companion properties initialize in declaration order, so adIntervalMillis already holds
         * 60000 when this block runs and may be replaced by it.
         */
        init {
            initAdIntervalSec()
        }

        private fun initAdIntervalSec() {
            DataCenter.getInstance().getFastAdConfig { fastAdConfig ->
                fastAdConfig?.let {
                    if (fastAdConfig.interactionAdIntervalSec > 0) {
                        // A configured value of 30 seconds becomes 30000 ms. A zero, negative or
                        // null config keeps the current interval.
                        adIntervalMillis = (fastAdConfig.interactionAdIntervalSec * 1000).toLong()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            fastAdConfig.interactionAdIntervalSec + ""
                    }
                }
            }
        }

        /**
         * Set to true the first time a deferred load is registered for that tab, and never reset
         * in this class.
         */
        private var fuliPending = false
        private var minePending = false
    }

    /**
     * The JVM initializes this object on first access, which here happens through the companion's
     * sInstance.
     */
    object SingletonHolder {
        val instance: TabSwitchUtil = TabSwitchUtil()
    }
}
