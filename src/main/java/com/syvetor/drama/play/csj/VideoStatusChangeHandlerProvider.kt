/*
 * Each call builds a new Handler on the main looper for UI-thread posting.
 */
package com.syvetor.drama.play.csj

import android.os.Handler
import android.os.Looper

object VideoStatusChangeHandlerProvider : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
