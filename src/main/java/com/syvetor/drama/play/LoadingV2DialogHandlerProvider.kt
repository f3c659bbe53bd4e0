/*
 * Gives a new main-looper Handler per call, so posted work runs on the UI thread.
 */
package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper

/**
 * loadingV2Dialog 的主线程 [Handler] 生成器
 */
object LoadingV2DialogHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
