/*
 * Factory that creates a new UnlockDramaDialog3 for the activity on each invoke.
 */
package com.syvetor.drama.play

class UnlockDramaDialog3Initializer(
    private val activity: DramaPlayActivity
) : () -> UnlockDramaDialog3 {
    override fun invoke(): UnlockDramaDialog3 {
        return UnlockDramaDialog3(
            activity
        )
    }
}
