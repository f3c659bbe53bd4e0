/*
 * Factory that creates a new UnlockDramaDialog2 for the activity on each invoke.
 */
package com.syvetor.drama.play

class UnlockDramaDialog2Initializer(
    private val activity: DramaPlayActivity
) : () -> UnlockDramaDialog2 {
    override fun invoke(): UnlockDramaDialog2 {
        return UnlockDramaDialog2(
            activity
        )
    }
}
