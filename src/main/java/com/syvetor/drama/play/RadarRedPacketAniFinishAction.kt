/*
 * Finish step passed to the award callback: it runs the show-packet function first, then gives the
 * animation container a background color decoded at runtime.
 */
package com.syvetor.drama.play

import android.graphics.Color
import unnamed.StringDecoder

/**
 * radarAnimatorSet属性动画的finish回调方法
 */
class RadarRedPacketAniFinishAction constructor(
    showRadarRedPacket: () -> Unit,
    radarView: RadarRedPacketsView
) :
    (() -> Unit) {
    private val showRadarRedPacket: () -> Unit = showRadarRedPacket
    private val radarView: RadarRedPacketsView = radarView
    override operator fun invoke() {
        showRadarRedPacket.invoke()
        radarView.mAniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(
        ), byteArrayOf(
        ))))
        // Clearing the container's children comes last, after the color has been set.
        radarView.mAniContainer.removeAllViews()
    }
}
