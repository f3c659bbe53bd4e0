/*
 * Factory that creates a new UnlockDramaDialog for the activity on each invoke.
 */
package com.syvetor.drama.play

class UnlockDramaDialogInitializer(
    private val activity: DramaPlayActivity
) : () -> UnlockDramaDialog {
    override fun invoke(): UnlockDramaDialog {
        return UnlockDramaDialog(
            activity
        )
    }
}
