package com.syvetor.drama.innerbuy

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda
import unnamed.aa0

object DramaInnerBuyFragmentBLoadingPayV2DialogHandler : Lambda<Handler>(0), aa0<Handler?> {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
