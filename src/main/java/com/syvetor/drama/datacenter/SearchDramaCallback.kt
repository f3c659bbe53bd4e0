/*
 * Filters a drama list by title and passes the matches to the wrapped callback on the UI thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.ThreadUtils2

class SearchDramaCallback(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaItem>,
    private val callback: Function1<List<DramaItem>, Unit>
) : Function1<List<DramaItem>, Unit> {
    override operator fun invoke(dramaItems: List<DramaItem>): Unit {
        dramaItems.forEach {
            val gzdp = it.gzdpDrama
            if (gzdp != null) {
                // The match is a case-sensitive substring test, and items without gzdpDrama are
                // skipped. Matches go into the shared dramaItemResult list, so repeated
                // invocations add to it rather than replace it.
                if (gzdp.title.contains(dramaName, false)) {
                    dramaItemResult.add(it)
                }
            }
        }
        //回调
        ThreadUtils2.runInUiThread {
            callback.invoke(dramaItemResult)
        }
        return Unit
    }
}
