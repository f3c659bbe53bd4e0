package com.syvetor.basis.componentprovider.main

import android.os.Handler
import android.os.Looper
import unnamed.AdComponent

/**
 * Base of the main business module: the shared hooks (page/ad reports, app resume) and running work on the main
 * thread; the app's module fills in the rest.
 */
abstract class SensorMainBusinessService : IMainBusinessService {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun reportCurrentPage(adInstanceContainer: AdComponent?) {
    }

    override fun reportPageExposure(adInstanceContainer: AdComponent?) {
    }

    override fun onAppResumed() {
    }

    override fun runWhenReady(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }
}
