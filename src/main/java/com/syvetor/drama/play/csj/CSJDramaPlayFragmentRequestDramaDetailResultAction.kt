/*
 * Reports a drama item to DramaEventTracker with the fragment's module name and order, whenever
 * this no-argument callback is invoked.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaEventTracker
import unnamed.DramaItem

class CSJDramaPlayFragmentRequestDramaDetailResultAction(
    private val dramaItem: DramaItem, private val fragment: CSJDramaPlayFragment
) : () -> Unit {

    override fun invoke() {
        DramaEventTracker.trackDrama(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder
        )
    }
}
