/*
 * Loads several ad slots in parallel for one request, waits until none is still loading, then
 * picks the slot with the highest weighted eCPM and reports the outcome to the request's listener.
 * register creates one AdSlot2 per tier entry, records it as a Candidate in a shared concurrent
 * map keyed by the request, and starts its load. Each slot's load or failure callback goes through
 * updateCandidates, which sets that candidate's step and, once no other candidate is still
 * loading, runs findBestCandidate and fires onAdLoaded or onAdFailed on the UI thread.
 * launchRequest picks the winner again from the current steps and shows it, and unregister drops
 * the request's entries.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdListener2
import unnamed.AdRequestBuilder
import unnamed.AdSlot2
import unnamed.DecimalMath
import unnamed.StatusInfo2
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * The private constructor means the only instance is the lazily created one in the companion
 * object, so every caller shares the same candidate map.
 */
class ACompareLoadCenter private constructor() {
    /**
     * Maps each registered request to its candidates, one per tier entry. LoadRequest defines no
     * equals or hashCode here, so two requests with identical tiers are still separate keys. Lists
     * are copy-on-write so callbacks can iterate while register appends.
     */
    private val candidates = ConcurrentHashMap<LoadRequest, CopyOnWriteArrayList<Candidate>>()


    /** 广告加载结束后更新候选状态，全部结束时选择最优 */
    private fun updateCandidates(key: String, request: LoadRequest, create: AdSlot2) {
        // Runs only while the request is still registered, so results that arrive after unregister
        // are ignored.
        if (candidates.containsKey(request)) {
            val cdList: CopyOnWriteArrayList<Candidate>? = candidates[request]
            val adInfo = create.getAdInfo()
            // A slot counts as loaded only if its ad info reports a non-empty ad source; a load
            // callback with an empty source is treated like a failure.
            val isLoaded = !TextUtils.isEmpty(adInfo.getAdSource())
            if (isLoaded) {
                val errorMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$key${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adInfo.getEcpm()}"

            } else {
                val errorMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$key"

            }
            if (cdList != null) {
                var isAllFinished = true
                // Candidates are matched to the finishing slot by comparing AdSlot2 references, so
                // each slot updates only its own entry.
                cdList.forEachIndexed { index, i ->
                    if (create == i.request) {
                        if (isLoaded) {
                            // Step 2 marks a loaded candidate; findBestCandidate considers only
                            // these.
                            i.step = 2
                        } else {
                            // Step 3 marks a failed candidate, which stays in the list but is
                            // never chosen.
                            i.step = 3
                        }
                    } else {
                        // Any other candidate still at step 1 is loading, which keeps the request
                        // open. The finishing candidate is not checked here, since its step was
                        // just set.
                        if (i.step == 1) {
                            isAllFinished = false
                        }
                    }
                }
                // With tiers A and B, A failing first leaves B at step 1 and nothing is sent; when
                // B then loads, no sibling is at step 1, so selection runs once.
                if (isAllFinished) {
                    val errorMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${request.tiers}"

                    //0: 选择最优
                    val bestCandidate = findBestCandidate(request)
                    if (bestCandidate != null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Listener callbacks are posted to the UI thread because the load
                        // callbacks may arrive on another thread.
                        ThreadUtils2.runInUiThread {
                            notifyShown(request)
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // No candidate both loaded and has a non-empty ad source, so the request's
                        // listener gets onAdFailed instead of onAdLoaded.
                        ThreadUtils2.runInUiThread {
                            notifyCancelled(request)
                        }
                    }
                } else {
                    val errorMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${request.tiers}"

                }
            }
        }
    }

    /**
     * isLaunch only changes which decode calls run; the selection itself is the same for
     * updateCandidates and launchRequest.
     */
    private fun findBestCandidate(request: LoadRequest, isLaunch: Boolean = false): Candidate? {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (isLaunch) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val requestMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${request.tiers}"
        //1 加权ECPM选择最高的
        var best: Candidate? = null
        // An unregistered request yields no list, so the method returns null.
        val cdList = if (candidates.containsKey(request)) candidates[request] else null
        cdList?.forEach {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val ad = it.request
            // Only loaded candidates take part; steps 1 and 3 are skipped.
            if (it.step == 2) {
                val info = ad?.getAdInfo()
                if (info != null && !TextUtils.isEmpty(info.getAdSource())) {
                    val infoMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.key}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${info.getEcpm()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.tier?.weight}」"
                    // The first eligible candidate becomes the best without any eCPM check, even
                    // if its eCPM is null.
                    if (best == null) {
                        val initMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.key}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${info.getEcpm()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.tier?.weight}」"
                        best = it
                    } else {
                        var adInfo = best?.request
                        val bestAdInfo = adInfo?.getAdInfo()
                        var bestAdEcpm = bestAdInfo?.getEcpm()
                        var ad1Ecpm: Double? = info.getEcpm()

                        // If either eCPM is null no comparison is made and the current best is
                        // kept.
                        if (bestAdEcpm != null && ad1Ecpm != null) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // The weight comes from the candidate's tier, and 1.0 is used when the
                            // tier is missing.
                            val bestEcpm = DecimalMath.multiplyDouble(bestAdEcpm, best?.tier?.weight ?: 1.0)
                            val bestMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${best?.key}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${bestAdInfo?.getEcpm()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${best?.tier?.weight}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${bestEcpm}」"

                            val ad1WeightEcpm = DecimalMath.multiplyDouble(ad1Ecpm, it.tier?.weight ?: 1.0)
                            val newMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.key}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${info.getEcpm()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.tier?.weight}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${ad1WeightEcpm}」"

                            // Strictly greater, so ties keep the earlier candidate. Example: A
                            // with eCPM 10 and weight 1.5 scores 15, B with eCPM 12 and weight 1.0
                            // scores 12, so A stays best.
                            if (ad1WeightEcpm > bestEcpm) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val updateMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.key}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${ad1Ecpm}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.tier?.weight}」"
                                best = it
                            } else {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val keepMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${best?.key}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${bestAdEcpm}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${best?.tier?.weight}」"
                            }
                        }
                    }
                }
            }
        }
        if (best == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        } else {
            val errorMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${best?.key}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${best?.request?.getAdInfo()?.getEcpm()}」"

        }
        if (isLaunch) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return best
    }

    /**
     * Shows the current best candidate, or reports a show failure through onAdShowFailed when none
     * can be shown.
     */
    fun launchRequest(mRequest: LoadRequest) {
        // Selection is recomputed from the candidates' current steps rather than reusing the
        // result picked when loading finished.
        val best = findBestCandidate(mRequest, true)
        val tier = best?.tier
        if (best != null && tier != null) {
            val ad = best.request
            // Tiers of kind DEFAULT_KIND are opened through CPOnSPage with the ad ID and the
            // request's listener instead of calling show on the loaded slot.
            if (tier.kind == LoadRequest.Tier.DEFAULT_KIND) {
                // If there is no top activity or no key, the code does not fall back to ad.show;
                // it goes on to notifyError.
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null) {
                    val key = best.key
                    if (key != null) {
                        CPOnSPage.start(ActivityUtils.getTopActivity(), key, mRequest.callback)
                        return
                    }
                }
            } else if (ad != null) {
                // Any other kind shows the loaded slot directly on the request's own activity.
                ad.show(mRequest.activity)
                return
            }
        }
        // Reached when there is no best candidate, its tier is null, or the chosen path could not
        // start the ad.
        ThreadUtils2.runInUiThread {
            notifyError(mRequest)
        }
    }

    /**
     * Removes only the bookkeeping; slots already loading keep running, but their load results are
     * then ignored by updateCandidates. Click, close and reward events are still forwarded to the
     * listener.
     */
    fun unregister(request: LoadRequest) {
        candidates.remove(request)
    }

    /**
     * overTimeMs is passed to loadWithTimeout only when it is positive; null or zero uses a plain
     * load.
     */
    fun register(request: LoadRequest, overTimeMs: Long? = null) {
        request.tiers.let { tiers ->
            if ( tiers != null && tiers.isEmpty()) {
                ThreadUtils2.runInUiThread {
                    notifyEmpty(request)
                }
                return@let
            }
            request.tiers?.forEach { entry ->
                val key = entry.key
                val weight = entry.value.weight
                // Each tier key is used as the ad ID of its own AdSlot2, built with the request's
                // activity.
                val create = AdSlot2(AdRequestBuilder().apply {
                    setActivity(request.activity)
                    setAdId(key)
                })
                // The listener is attached before the load starts, so no result can arrive without
                // being tracked.
                create.setAdListener(object : AdListener2() {
                    override fun onAdFailed(error: String?) {
                        super.onAdFailed(error)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val failMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$key${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$weight"

                        // A failed load goes through the same path as a successful one;
                        // updateCandidates tells them apart by the ad source.
                        updateCandidates(key, request, create)
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val loadedMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$key${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$weight"
                        updateCandidates(key, request, create)
                    }

                    // The remaining events bypass candidate tracking and are passed straight to
                    // the request's listener.
                    override fun onAdClicked() {
                        super.onAdClicked()
                        request.callback?.onAdClicked()
                    }

                    override fun onSkippedVideo() {
                        super.onSkippedVideo()
                        request.callback?.onSkippedVideo()

                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        request.callback?.onAdClosed()

                    }

                    override fun onVideoCached() {
                        super.onVideoCached()
                        request.callback?.onVideoCached()

                    }

                    override fun onRewardFinish() {
                        super.onRewardFinish()
                        request.callback?.onRewardFinish()

                    }

                    override fun onAdShowFailed(errorInfo: StatusInfo2?) {
                        super.onAdShowFailed(errorInfo)
                        request.callback?.onAdShowFailed(errorInfo)

                    }

                    override fun onStimulateSuccess() {
                        super.onStimulateSuccess()
                        request.callback?.onStimulateSuccess()

                    }

                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        request.callback?.onVideoFinish()

                    }

                    override fun onAdShowed() {
                        super.onAdShowed()

                        request.callback?.onAdShowed()
                    }
                })
                // Registering the same request again appends to its existing list rather than
                // replacing it.
                val candidatesList = if (candidates.containsKey(request)) {
                    candidates[request]
                } else {
                    CopyOnWriteArrayList<Candidate>()
                }

                if (candidatesList != null) {
                    candidatesList.add(Candidate().apply {
                        // Step 1 means loading. The candidate is stored before load is called, so
                        // updateCandidates can find it even if the result arrives quickly.
                        step = 1
                        this.request = create
                        this.key = key
                        tier = entry.value
                    })
                    candidates[request] = candidatesList
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val startMsg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$key"
                if (overTimeMs != null && overTimeMs > 0) {
                    create.loadWithTimeout(overTimeMs)
                } else {
                    create.load()
                }
            }
        }
    }


    companion object {
        private val KEY_LOG_PRE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val lazyCenter = lazy { ACompareLoadCenter() }
        fun getInstance(): ACompareLoadCenter {
            return lazyCenter.value
        }

        /**
         * JvmName renames the getter so it does not clash on the JVM with the getInstance
         * function.
         */
        val instance: ACompareLoadCenter
            @JvmName("instanceValue") get() = lazyCenter.value

        private fun notifyEmpty(request: LoadRequest) {
            request.callback?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyCancelled(request: LoadRequest) {
            request.callback?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Show failures use StatusInfo2 with code -1.
         */
        private fun notifyError(request: LoadRequest) {
            request.callback?.onAdShowFailed(StatusInfo2(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }

        /**
         * Means that selection found a loaded winner; the ad is not shown until launchRequest
         * runs.
         */
        private fun notifyShown(request: LoadRequest) {
            request.callback?.onAdLoaded()
        }
    }
    open class LoadRequest {
        open class Tier {
            /**
             * The default of -1 never equals DEFAULT_KIND, so a tier whose kind is never set is
             * shown through AdSlot2.show.
             */
            var kind: Int = -1
            /**
             * Multiplies the slot's eCPM during selection; 1.0 leaves it unchanged.
             */
            var weight: Double = 1.0
            companion object {
                const val DEFAULT_KIND: Int = 1
            }
            override fun toString(): String {
                return "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$kind${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$weight)"
            }
        }
        /** Key为广告ID，Tier为具体的个别配置 */
        var tiers: Map<String, Tier>? = null
        /**
         * Used both to build every slot and as the host for AdSlot2.show.
         */
        var activity: Activity? = null
        /**
         * Receives the aggregated load result and all forwarded ad events; may be null, in which
         * case they are dropped.
         */
        var callback: AdListener2? = null
    }
    open class Candidate {
        var tier: LoadRequest.Tier? = null
        /**
         * 0 is never set by this class; register sets 1 (loading) and updateCandidates sets 2
         * (loaded) or 3 (failed).
         */
        var step: Int = 0
        /**
         * Compared by reference to match load callbacks to this candidate.
         */
        var request: AdSlot2? = null
        var key: String? = null
    }

    /**
     * Builds a separate slot and calls preload on it. It gets no listener and is not added to the
     * candidate map, so register and launchRequest never see it.
     */
    fun preload(key: String, activity: Activity) {
        val create = AdSlot2(AdRequestBuilder().apply {
            setActivity(activity)
            setAdId(key)
        })

        create.preload()
    }

}
