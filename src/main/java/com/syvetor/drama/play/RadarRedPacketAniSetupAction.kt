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
        val radarSet: AnimatorSet? = radarView.radarAnimatorSet;
        if (radarSet != null)
            if (radarSet.isRunning()) {
                radarView.radarContainer.setBackgroundColor(
                    Color.parseColor(
                        StringDecoder.decode(
                            byteArrayOf(
                            ), byteArrayOf(
                            )
                        )
                    )
                )
            }
        radarView.radarAnimatorSet?.cancel();
        radarView.ivRedPocketOne?.setVisibility(View.INVISIBLE);
        radarView.ivRedPocketTwo?.setVisibility(View.INVISIBLE);
        radarView.ivRedPocketMoving?.setVisibility(View.VISIBLE);
        radarView.tempAnimatorSet?.cancel();
        val tempAniSet: AnimatorSet = AnimatorSet()
        tempAniSet.playTogether(ValueAnimator.ofFloat(
            ivRedPocketTempAniEndTranslationX, ivRedPocketTempAniStartTranslationX
        )
            .apply {
                interpolator = AccelerateInterpolator()
                duration = 500
                addUpdateListener(object : AnimatorUpdateListener {
                    public override fun onAnimationUpdate(animation: ValueAnimator) {
                        radarView.ivRedPocketMoving?.setTranslationX(animation.getAnimatedValue() as Float);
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
                        radarView.ivRedPocketMoving?.setTranslationY(animation.getAnimatedValue() as Float);
                    }
                })
            })
        tempAniSet.addListener(
            RedPacketAniEndListener(
                radarView,  showRadarRedPacket
            )
        )
        tempAniSet.start()
        radarView.tempAnimatorSet = tempAniSet;
    }
}
