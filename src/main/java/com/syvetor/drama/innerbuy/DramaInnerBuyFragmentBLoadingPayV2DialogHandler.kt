/*
 * Singleton function object whose every call creates a new Handler bound to the main thread's
 * Looper.
 */
package com.syvetor.drama.innerbuy

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

object DramaInnerBuyFragmentBLoadingPayV2DialogHandler : Lambda<Handler?>(0), Function0<Handler?> {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
