/*
 * A singleton factory in which every call returns a new Handler bound to the main thread's looper.
 */
package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper

/**
 * 用于llBalanceNumHandler：在主线程的Looper上创建Handler。
 */
object LlBalanceNumHandlerProvider : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
