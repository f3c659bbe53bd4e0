/*
 * Keeps one FloatWindow2, created lazily on first access; the floatWindow property and
 * getFloatWindow() both return that same instance.
 */
package com.syvetor.drama.web

import com.syvetor.drama.windows.FloatWindow2
import unnamed.ActivityOverlay

class DramaCommonWebView {
    companion object {
        private val floatWindowLazy = lazy { FloatWindow2() }

        val floatWindow: ActivityOverlay
            /**
             * The JvmName keeps this getter from clashing with getFloatWindow() on the JVM.
             */
            @JvmName("floatWindowValue") get() = fetchFloatWindow()

        fun getFloatWindow(): FloatWindow2 = floatWindowLazy.value

        private fun fetchFloatWindow(): ActivityOverlay {
            return floatWindowLazy.value
        }
    }
}
