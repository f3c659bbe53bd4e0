/*
 * Wraps one ad slot loader for a given slot id, reports each successful load through onLoaded, and
 * on failure schedules another load one minute later on the main thread. The loader is configured
 * once at construction with auto-request on and the listener attached. requestAd binds an activity
 * before loading, while loadAd loads without binding one.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdInfo2
import unnamed.AdListener2
import unnamed.AdRequestBuilder
import unnamed.AdSlot2
import unnamed.AppActionHelper

class AHighEcpmDramaA(
    var slotId: String,
    var onLoaded: (AHighEcpmDramaA) -> Unit,
) {

    /**
     * Lazy, so the main-looper handler is only created on the first failure; the retries it posts
     * run on the main thread.
     */
    private val checkEcpmHandler by lazy { Handler(Looper.getMainLooper()) }

    private val adListener = object : AdListener2() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            onLoaded(this@AHighEcpmDramaA)
        }

        override fun onAdFailed(message: String?) {
            super.onAdFailed(message)
            // Try loading again after a delay
            checkEcpmHandler.postDelayed({
                loadAd()
            }, TIMEOUT_MS)
        }
    }

    /**
     * Kotlin runs property initializers in declaration order, so adListener must stay above this
     * line or setListener would receive null.
     */
    private val loader = AdSlot2(AdRequestBuilder().apply {
        setContext(AppActionHelper.getApplication())
        setSlotId(slotId)
        setAutoRequest(true)
        setListener(adListener)
    })

    val ad: AdInfo2?
        get() = loader.getAd()

    fun loadAd() {
        loader.load()
    }

    fun requestAd(activity: Activity) {
        loader.bindActivity(activity)
        loader.load()
    }

    companion object {

        /**
         * 60 * 1000L = 60000 ms, the one-minute gap between a failed load and its retry.
         */
        private const val TIMEOUT_MS = 60 * 1000L
    }
}
