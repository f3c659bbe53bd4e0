/*
 * Creates a new main-thread Handler on every invocation, not a shared one.
 */
package com.syvetor.drama.innerbuy

import android.os.Handler
import android.os.Looper

object LoadingV2DialogHandlerLambda : Function0<Handler> {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
