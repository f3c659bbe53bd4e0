/*
 * Factory that creates a new UpLevelDramaDialog for the activity on each invoke.
 */
package com.syvetor.drama.play

class UpLevelDramaDialogInitializer(
    private val activity: DramaPlayActivity
) : () -> UpLevelDramaDialog {
    override fun invoke(): UpLevelDramaDialog {
        return UpLevelDramaDialog(
            activity
        )
    }
}
