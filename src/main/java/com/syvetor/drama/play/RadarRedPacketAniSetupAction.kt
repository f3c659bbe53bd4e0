/*
 * Setup step passed to the award callback. It stops the radar rotation, hides the lottie and
 * center foreground views, and makes the big red pocket visible. It then slides the pocket from
 * the end translation back to the start translation on both axes over 500 ms.
 * RedPacketAniEndListener is attached to that slide with the view and the show-packet function.
 * The new set is stored in mPlayAniSet, where the next call cancels it.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

/**
 * radarAnimatorSet属性动画的setup回调方法
 */
class RadarRedPacketAniSetupAction constructor(
    radarView: RadarRedPacketsView, ivRedPocketTempAniEndTranslationX: Float,
    ivRedPocketTempAniStartTranslationX: Float, ivRedPocketTempAniEndTranslationY: Float,
    ivRedPocketTempAniStartTranslationY: Float,
    showRadarRedPacket: () -> Unit,
) :
    (() -> Unit) {
    private val radarView: RadarRedPacketsView = radarView
    private val ivRedPocketTempAniEndTranslationX: Float = ivRedPocketTempAniEndTranslationX
    private val ivRedPocketTempAniStartTranslationX: Float = ivRedPocketTempAniStartTranslationX
    private val ivRedPocketTempAniEndTranslationY: Float = ivRedPocketTempAniEndTranslationY
    private val ivRedPocketTempAniStartTranslationY: Float = ivRedPocketTempAniStartTranslationY
    private val showRadarRedPacket: () -> Unit =
        showRadarRedPacket

    override operator fun invoke() {
        // The background is reset only while the rotation set is still running; a null or already
        // finished set leaves the container's background unchanged.
        val radarSet: AnimatorSet? = radarView.mRotateAniSet;
        if (radarSet != null)
            if (radarSet.isRunning()) {
                radarView.mAniContainer.setBackgroundColor(
                    Color.parseColor(
                        StringDecoder.decode(
                            byteArrayOf(
                            ), byteArrayOf(
                            )
                        )
                    )
                )
            }
        // The cancel comes after the running check, so the check sees the rotation's state before
        // it is stopped.
        radarView.mRotateAniSet?.cancel();
        radarView.mLottieImageView?.setVisibility(View.INVISIBLE);
        radarView.mIvCenterAnimFg?.setVisibility(View.INVISIBLE);
        radarView.mBigRedPocket?.setVisibility(View.VISIBLE);
        // A previous slide is cancelled before a new one is built, so it stops writing
        // translations to mBigRedPocket.
        radarView.mPlayAniSet?.cancel();
        val tempAniSet: AnimatorSet = AnimatorSet()
        // Both axes move together from the end value to the start value and speed up as they go.
        // For example, an end X of 300f and a start X of 0f moves the pocket from 300 to 0 pixels
        // in 500 ms.
        tempAniSet.playTogether(ValueAnimator.ofFloat(
            ivRedPocketTempAniEndTranslationX, ivRedPocketTempAniStartTranslationX
        )
            .apply {
                interpolator = AccelerateInterpolator()
                duration = 500
                addUpdateListener(object : AnimatorUpdateListener {
                    public override fun onAnimationUpdate(animation: ValueAnimator) {
                        // The cast to Float holds because ofFloat animators produce Float animated
                        // values.
                        radarView.mBigRedPocket?.setTranslationX(animation.getAnimatedValue() as Float);
                    }
                })
            }, ValueAnimator.ofFloat(
            ivRedPocketTempAniEndTranslationY, ivRedPocketTempAniStartTranslationY
        )
            .apply {
                interpolator = AccelerateInterpolator()
                duration = 500
                addUpdateListener(object : AnimatorUpdateListener {
                    public override fun onAnimationUpdate(animation: ValueAnimator) {
                        radarView.mBigRedPocket?.setTranslationY(animation.getAnimatedValue() as Float);
                    }
                })
            })
        tempAniSet.addListener(
            RedPacketAniEndListener(
                radarView,  showRadarRedPacket
            )
        )
        tempAniSet.start()
        // The set is stored only after start, so the next invoke finds and cancels this slide
        // through mPlayAniSet.
        radarView.mPlayAniSet = tempAniSet;
    }
}
