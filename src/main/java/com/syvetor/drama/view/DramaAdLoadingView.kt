/*
 * Shows a blocking loading overlay while it decides whether to fetch an ad, then reports the
 * outcome through onResultListener. Attaching to a window starts a spinning image and a 0–100
 * progress bar. Two seconds later it resolves the host Activity, fetches a withdraw-guide code and
 * then the fast-ad config, one callback inside the other. It registers a two-tier load request
 * with ACompareLoadCenter, and the request's callbacks stop the animations and report the result.
 * The animators are built once and reused on every attach, and adShown is shared by the load and
 * show-failure callbacks.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import unnamed.AdListener2
import unnamed.NumberUtils
import unnamed.StatusInfo2
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class DramaAdLoadingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * Assigned in init before any lazy view is read; each lazy lookup runs findViewById on first
     * access and keeps the result.
     */
    private lateinit var rootView: View
    private val lightIv: ImageView? by lazy {
        rootView.findViewById<ImageView>(R.id.light_iv)
    }
    private val progressBar: ProgressBar? by lazy {
        rootView.findViewById<ProgressBar>(R.id.progress_bar)
    }
    private val descTv: TextView? by lazy {
        rootView.findViewById<TextView>(R.id.desc_tv)
    }

    /**
     * Receives true only from onAdLoaded; every early exit and every failure callback passes
     * false.
     */
    var onResultListener: ((Boolean) -> Unit)? = null

    private var progressAnimator: ValueAnimator? = null
    private var rotateAnimator: ValueAnimator? = null
    /**
     * Rotation in degrees that the spinner was last set to.
     */
    private var currentRotation: Float = 0f
    /**
     * Shared by onAdLoaded and onAdShowFailed, so only the first of those two reports a result.
     */
    private var adShown = false

    /**
     * Read only when the progress animator is first built, so a later change would not alter an
     * animator that already exists.
     */
    private var durationMs: Long = 4_000

    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_ad_loading, this, true)
        // An empty click listener consumes taps, so touches do not pass through the overlay to
        // views beneath it.
        rootView.setOnClickListener {}
        descTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotateAnimator()
        startProgressAnimator()
    }

    private fun startRotateAnimator() {
        // Built on first use and kept, so a later attach calls start() again on the same animator.
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                addUpdateListener {
                    // The fraction 0..1 is scaled to degrees, e.g. 0.25 gives 90. With a linear
                    // interpolator and 2000 ms, one full turn takes 2 s and repeats forever.
                    currentRotation = (it.animatedValue as Float) * 360
                    // Skips redundant setRotation calls when the frame value has not changed.
                    if (lightIv?.rotation != currentRotation) {
                        lightIv?.rotation = currentRotation
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${lightIv?.rotation}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$currentRotation"
                    }
                }
                duration = 2_000
                repeatCount = ValueAnimator.INFINITE
            }
        }
        rotateAnimator?.start()
    }

    private fun startProgressAnimator() {
        if (progressAnimator == null) {
            // Runs once from 0 to 100 over durationMs, with no repeat; with 4000 ms, 1000 ms in
            // gives 25.
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    progressBar?.let { bar ->
                        val nodeProgress = animation.animatedValue as Int
                        if (nodeProgress != bar.progress) {
                            bar.progress = nodeProgress
                            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${progressBar?.progress}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$nodeProgress"
                        }
                    }
                }
                duration = durationMs
            }
        }
        progressAnimator?.start()
    }

    /**
     * Cancelling keeps both animators, so a later start can reuse them; this runs on detach and
     * once an ad loads.
     */
    private fun cancelAnimators() {
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animations start at once, and the ad flow is posted to the UI thread 2000 ms later,
        // so the spinner plays before any request is made.
        startAnimations()
        // 延迟2s
        ThreadUtils2.runOnUiThreadDelayed({
            loadAndShowNewUserAd(getActivity())
        }, 2_000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimators()
    }

    /**
     * Casts the context directly; for wrapped contexts it falls back to ActivityUtils. The result
     * can still be null.
     */
    private fun getActivity(): Activity? {
        var activity = context as? Activity
        if (activity == null) {
            activity = ActivityUtils.getActivityByContext(context)
        }
        return activity
    }

    /**
     * Without an Activity, reports false at once. Otherwise two nested async lookups lead to
     * registering a load request.
     */
    private fun loadAndShowNewUserAd(activity: Activity?) {
        if (activity == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            onResultListener?.invoke(false)
            return
        }
        // Only the listed codes (1001–1005, 5, 6 and 8) continue. Any other code is treated as an
        // old user and reports false.
        DataCenter.getInstance().getWithdrawGuide { withdrawGuideTest ->
            val isOldUser = !UserUtil.isCode1001(withdrawGuideTest)
                    && !UserUtil.isCode1002(withdrawGuideTest)
                    && !UserUtil.isCode1003(withdrawGuideTest)
                    && !UserUtil.isCode1004(withdrawGuideTest)
                    && !UserUtil.isCode1005(withdrawGuideTest)
                    && !UserUtil.isCode5(withdrawGuideTest)
                    && !UserUtil.isCode6(withdrawGuideTest)
                    && !UserUtil.isCode8(withdrawGuideTest)
            if (isOldUser) {
                onResultListener?.invoke(false)
                return@getWithdrawGuide
            }
            DataCenter.getInstance().getFastAdConfig { fastAdConfig ->
                // 快速广告和备用广告位
                val firstSlotId: String
                val backupSlotId: String
                val weight: Double
                // Codes 1002 and 1003 take this branch. In both branches, weight comes from
                // rewardVideoEcpmDiscount, with 0 as the fallback passed to parseDouble.
                if (withdrawGuideTest == 1002 || withdrawGuideTest == 1003) {
                    firstSlotId =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    backupSlotId =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    weight = NumberUtils.parseDouble(fastAdConfig?.rewardVideoEcpmDiscount, 0)
                } else {
                    firstSlotId =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    backupSlotId =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    weight = NumberUtils.parseDouble(fastAdConfig?.rewardVideoEcpmDiscount, 0)
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight

                // A load request needs both slot ids; if either is empty, false is reported and
                // nothing is registered.
                if (firstSlotId.isEmpty() || backupSlotId.isEmpty()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    onResultListener?.invoke(false)
                    return@getFastAdConfig
                }
                val loadRequest = ACompareLoadCenter.LoadRequest().apply {
                    // linkedMapOf keeps insertion order, so the first slot comes first with weight
                    // 1.0 and the backup follows with the config weight, e.g. "0.8" gives 0.8.
                    // Identical ids would leave one entry holding the backup weight.
                    tiers = linkedMapOf<String, ACompareLoadCenter.LoadRequest.Tier>().apply {
                        put(firstSlotId, ACompareLoadCenter.LoadRequest.Tier().apply { this.weight = 1.0 })
                        put(backupSlotId, ACompareLoadCenter.LoadRequest.Tier().apply { this.weight = weight })
                    }
                    this.activity = activity
                    callback = object : AdListener2() {

                        override fun onAdShowed() {
                            super.onAdShowed()
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            // Stops the spinner and progress bar as soon as any ad is ready,
                            // before the result is reported.
                            cancelAnimators()
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            if (!adShown) {
                                adShown = true
                                onResultListener?.invoke(true)
                            }
                        }

                        override fun onAdFailed(scene: String?) {
                            super.onAdFailed(scene)
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val tipText =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scene
                            // Reports false on every load failure, without checking adShown.
                            onResultListener?.invoke(false)
                        }

                        override fun onAdShowFailed(statusInfo: StatusInfo2?) {
                            super.onAdShowFailed(statusInfo)
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${statusInfo?.name}"
                            if (!adShown) {
                                adShown = true
                                onResultListener?.invoke(false)
                            }
                        }

                        // this@apply is the LoadRequest being built, so closing hands that same
                        // request to launchRequest and then unregisters it from the center.
                        override fun onAdClosed() {
                            super.onAdClosed()
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ACompareLoadCenter.getInstance().launchRequest(this@apply)
                            ACompareLoadCenter.getInstance().unregister(this@apply)
                        }
                    }
                }
                // Registration is the last step of the flow; after it, this view reacts only
                // through the callback set above.
                ACompareLoadCenter.getInstance().register(loadRequest)
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
