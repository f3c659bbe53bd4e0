/*
 * Forwards a back press to the fragment's callback, if set, then logs a click with the module name
 * and order.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaEventTracker
import unnamed.DramaItem

public class CSJDramaPlayFragmentOnDramaResultBack(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem
) : () -> Unit {
    override fun invoke() {
        fragment.dramaPlayCallBack?.onBackClick()
        DramaEventTracker.trackClick(dramaItem, fragment.moduleName, fragment.moduleOrder)
    }
}
