/*
 * When an animation ends, adds addend to valueText through DecimalMath and shows the total plus
 * suffix in targetView.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView
import unnamed.DecimalMath

class AnimationEndListener(
    val valueText: String, val addend: String, val targetView: TextView?, val suffix: String
) : AnimatorListenerAdapter() {

    @SuppressLint("")
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // An empty valueText skips the sum and leaves targetView's text as it was.
        if (!TextUtils.isEmpty(valueText)) {
            val total = DecimalMath.addFormatted(valueText, addend)
            targetView?.text = total + suffix
        }
    }
}
