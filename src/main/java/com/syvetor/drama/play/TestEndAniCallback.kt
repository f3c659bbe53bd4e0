/*
 * Adapts a no-argument end-animation function to a callback that takes award ids, which it
 * ignores, null included.
 */
package com.syvetor.drama.play

import org.jetbrains.annotations.Nullable

class TestEndAniCallback constructor(endAnimationCallback: () -> Unit) :
    ((IntArray?) -> Unit) {
    private val endAnimationCallback: () -> Unit = endAnimationCallback

    override operator fun invoke(@Nullable awardIds: IntArray?) {
        endAnimationCallback.invoke()
    }
}
