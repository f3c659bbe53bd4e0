package com.syvetor.drama.datacenter

import unnamed.ThreadUtils2

/**
 * The index request ended: every caller that waited for it gets the result, and the next request may start.
 */
class RequestIndexNeedConfigSuccess(private val center: DataCenter) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        ThreadUtils2.runInUiThread {
            for (callback in center.indexCallbacks) {
                callback.invoke(success)
            }
            center.indexCallbacks.clear()
            center.indexLoading.set(false)
        }
    }
}
