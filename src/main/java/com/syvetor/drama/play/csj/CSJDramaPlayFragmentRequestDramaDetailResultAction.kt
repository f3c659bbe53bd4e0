package com.syvetor.drama.play.csj

import unnamed.DramaEventTracker
import unnamed.DramaItem

class CSJDramaPlayFragmentRequestDramaDetailResultAction(
    private val dramaItem: DramaItem, private val fragment: CSJDramaPlayFragment
) : () -> Unit {

    override fun invoke() {
        DramaEventTracker.trackDramaItem(
            item = dramaItem,
            moduleName = fragment.moduleName,
            moduleOrder = fragment.moduleOrder,
            searchKeywords = fragment.searchKeywords
        )
    }
}
