/*
 * Delivers the first drama item on the UI thread, or null when the list is null or empty.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.ThreadUtils2

class RequestDramaDetailCallback(private val successCallback: (DramaItem?) -> Unit) : (List<DramaItem>?) -> Unit {

    override fun invoke(dramaItems: List<DramaItem>?) {
        ThreadUtils2.runInUiThread {
            // The check runs inside the posted block, so both outcomes reach the callback on the
            // UI thread.
            if (dramaItems.isNullOrEmpty()) {
                successCallback.invoke(null)
                return@runInUiThread
            }
            successCallback.invoke(dramaItems!![0])
        }
    }
}
