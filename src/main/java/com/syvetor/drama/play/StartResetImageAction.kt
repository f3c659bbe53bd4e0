/*
 * Restores the red packet ImageView to the big red packet drawable whenever invoked.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

/**
 * 将红包ImageView的图片设置为大红包图片。
 */
class StartResetImageAction(private val view: RadarRedPacketsView) : () -> Unit {
 override fun invoke() {
     view.mIvBigPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
 }
}
