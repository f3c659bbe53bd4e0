/*
 * Listener for the radar animator set. When the set starts, it passes the award ids to
 * awardCallback together with two steps built from the stored values. The first step is a setup
 * action that slides the big red pocket back. The second is a finish action that restores the
 * container. Which step runs, and when, is left to awardCallback.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import org.jetbrains.annotations.Nullable

/**
 * radarAnimatorSet属性动画的监听类，用于处理动画状态
 */
class RadarRedPacketAniStartListener constructor(
    awardCallback: (IntArray?, () -> Unit, () -> Unit) -> Unit,
    awardIds: IntArray,
    radarView: RadarRedPacketsView,
    ivRedPocketTempAniEndTranslationX: Float,
    ivRedPocketTempAniStartTranslationX: Float,
    ivRedPocketTempAniEndTranslationY: Float,
    ivRedPocketTempAniStartTranslationY: Float,
    showRadarRedPacket: () -> Unit,
) :
    AnimatorListenerAdapter() {
    /**
     * Parameters are, in order: award ids, then the setup step, then the finish step.
     */
    private val awardCallback: (IntArray?, () -> Unit, () -> Unit) -> Unit =
        awardCallback
    private val awardIds: IntArray = awardIds
    private val radarView: RadarRedPacketsView = radarView
    private val ivRedPocketTempAniEndTranslationX: Float = ivRedPocketTempAniEndTranslationX
    private val ivRedPocketTempAniStartTranslationX: Float = ivRedPocketTempAniStartTranslationX
    private val ivRedPocketTempAniEndTranslationY: Float = ivRedPocketTempAniEndTranslationY
    private val ivRedPocketTempAniStartTranslationY: Float = ivRedPocketTempAniStartTranslationY
    private val showRadarRedPacket: () -> Unit = showRadarRedPacket

    override fun onAnimationStart(@Nullable animation: Animator?) {
        super.onAnimationStart(animation)
        // Fresh action objects are built on every start. Each one captures the same view,
        // translations and show-packet function.
        awardCallback.invoke(
            awardIds,
            RadarRedPacketAniSetupAction(
                radarView,
                ivRedPocketTempAniEndTranslationX,
                ivRedPocketTempAniStartTranslationX,
                ivRedPocketTempAniEndTranslationY,
                ivRedPocketTempAniStartTranslationY,
                showRadarRedPacket
            ),
            RadarRedPacketAniFinishAction(showRadarRedPacket, radarView)
        )
    }


}
