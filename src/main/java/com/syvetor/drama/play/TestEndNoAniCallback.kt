/*
 * Adapts a no-argument no-animation ending function to the award-ids callback shape; the ids, even
 * null, are ignored.
 */
package com.syvetor.drama.play

import org.jetbrains.annotations.Nullable

class TestEndNoAniCallback  constructor(endNoAnimationCallback: () -> Unit) :
    ((IntArray?) -> Unit) {

    private val endNoAnimationCallback: () -> Unit = endNoAnimationCallback
    override operator fun invoke(@Nullable awardIds: IntArray?) {
        endNoAnimationCallback.invoke()
    }
}
