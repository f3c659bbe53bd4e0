/*
 * Scales ViewPager2 pages from full size at the center down to 0.9 at one page away or more, a
 * milder shrink than the 0.7 variant. Each page pivots on the edge that faces the current page.
 */
package com.syvetor.drama.innerbuy

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformerB : ViewPager2.PageTransformer {

    /**
     * 这里通过对设定缩放以及位置
     */
    private val mMinScale = 0.9f //最小缩放
    /**
     * Scale of the centered page; factor moves linearly between mMinScale and this value.
     */
    private val mDefaultScale = 1.0f //默认缩放

    override fun transformPage(view: View, position: Float) {
        val width = view.width
        //设置缩放的中心点为中心点
        //设置缩放的中心点为中心点
        view.pivotY = (view.height / 2).toFloat()
        //设置默认中心点为中心点
        //设置默认中心点为中心点
        view.pivotX = (width / 2).toFloat()
        // The pivot starts at the center, then each branch moves pivotX to the edge that faces the
        // current page.
        when {
            position < -1 -> { // [-Infinity,-1)
                // 设置固定的缩放规则 ScaleX,ScaleY 比例一致性
                view.scaleY = mMinScale
                view.scaleX = mMinScale
                //向右则以左为缩放中心，反之则以右为缩放中心
                //向右则以左为缩放中心，反之则以右为缩放中心
                view.pivotX = width.toFloat()
            }

            position <= 1 -> { // [-1,1]
                // 根据移动的百分比得出缩放大小和范围边界
                if (position < 0) {
                    //向右则以左为缩放中心，向左则以右为缩放中心
                    //向右则以左为缩放中心，向左则以右为缩放中心
                    view.pivotX = width.toFloat()
                    //scale的范围为 mMinScale 到 1，这个数组用来算 mMinScale 到 1之间的移动比例

                    val factor: Float = mMinScale + (1 + position) * (mDefaultScale - mMinScale)

                    // For example, position -0.5 gives 0.9 + 0.5 * 0.1 = 0.95; position -1 gives
                    // 0.9, matching pages further off.
                    view.scaleY = factor
                    view.scaleX = factor
                } else {
                    //向右则以左为缩放中心，反之则以右为缩放中心
                    //向右则以左为缩放中心，反之则以右为缩放中心
                    view.pivotX = 0f

                    // Position 0.5 gives 0.95, and 0 gives the full 1.0.
                    val factor: Float = mMinScale+ (1 - position) * (mDefaultScale - mMinScale)
                    view.scaleY = factor
                    view.scaleX = factor
                }
            }

            else -> { // (1,+Infinity]
                // 设置固定的缩放规则 ScaleX,ScaleY 比例一致性
                view.pivotX = 0f
                view.scaleY = mMinScale
                view.scaleX = mMinScale
            }
        }
    }

}
