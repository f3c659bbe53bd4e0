/*
 * Like the balance handler factory, each call creates a new Handler on the main looper.
 */
package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper

/**
 * 用于noFullTipHandler：在主线程的Looper上创建Handler。
 */
object NoFullTipHandlerProvider: () -> Handler {
    override fun invoke(): Handler {
       return Handler(Looper.getMainLooper())
   }
}
