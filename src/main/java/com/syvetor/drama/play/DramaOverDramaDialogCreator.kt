/*
 * Builds a new DramaOverDramaDialog tied to the given activity each time it is invoked.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

class DramaOverDramaDialogCreator(
    private val activity: DramaPlayActivity) : Lambda<DramaOverDramaDialog>(0),
    Function0<DramaOverDramaDialog> {
    override fun invoke(): DramaOverDramaDialog {
        return DramaOverDramaDialog(activity)
    }
}
