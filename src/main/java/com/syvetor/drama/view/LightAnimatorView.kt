/*
 * Hosts an inflated layout that holds a light image and a Lottie view, and runs two looping
 * animations on them together. On its first call, startLightAnimation builds the slide animation
 * and sets up the Lottie view, then reuses both on later calls and starts them each time.
 * stopLightAnimation clears the slide and cancels the Lottie playback.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var contentView: View? = null

    /**
     * Looked up from the inflated content once, on first use.
     */
    private val _lightIv: ImageView? by lazy {
        contentView?.findViewById(R.id.light_iv)
    }
    private var slideAnimation: Animation? = null
    private var lottieView: LottieAnimationView? = null

    private fun getLightView(): ImageView? {
        return _lightIv
    }

    init {
        // Inflating with this view as root attaches the layout's views to this FrameLayout.
        contentView =
            LayoutInflater.from(context).inflate(R.layout.gz_drama_light_animator_view, this)
    }

    fun stopLightAnimation() {
        getLightView()?.clearAnimation()
        // lottieView stays null until startLightAnimation has run, so before that only the image
        // animation is cleared.
        lottieView?.cancelAnimation()
    }

    fun startLightAnimation() {
        if (slideAnimation == null) {
            // Moves the image diagonally from one own width and height up-left of its place to one
            // down-right; a 40×40 image travels from offset (-40, -40) to (40, 40).
            slideAnimation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f, // fromXDelta
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f, // toXDelta
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,// fromYDelta
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f // toYDelta
            )
            slideAnimation?.duration = 3000 // 动画持续时间，单位为毫秒
            // ValueAnimator's INFINITE and RESTART have the same values as Animation's, so the
            // TranslateAnimation accepts them.
            slideAnimation?.repeatCount = ValueAnimator.INFINITE // 设置动画循环播放
            slideAnimation?.repeatMode = ValueAnimator.RESTART // 设置动画从头开始播放
        }
        getLightView()?.startAnimation(slideAnimation)


        if (lottieView == null) {
            // Looked up and set up only once; later calls just play it again.
            lottieView = contentView?.findViewById(R.id.lottie_animation_view)
            lottieView?.let {
                // A userGroup of 1 selects the first animation asset, and any other value selects
                // the second.
                if (UserUtil.userGroup == 1) {
                    it.setAnimation(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                    )
                } else {
                    it.setAnimation(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                    )
                }

                it.repeatCount = ValueAnimator.INFINITE // 设置动画循环播放
                it.repeatMode = ValueAnimator.RESTART // 设置动画从头开始播放
            }
        }
        lottieView?.playAnimation()
    }
}
