/*
 * A loading overlay that inflates a layout with a Lottie animation and a description label into
 * itself. Its child views are found lazily through rootView, so they only resolve once init has
 * assigned it. Callers start the animation with playLoadingAnimation.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    private lateinit var rootView: View

    /**
     * The lookup runs on first access; touching it before rootView is assigned throws
     * UninitializedPropertyAccessException.
     */
    private val lottieViewLazy =
        lazy {
            rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
        }

    private val tvDescLazy =
        lazy {
            rootView.findViewById<TextView>(R.id.tv_desc)
        }

    /**
     * Uses the context directly when it is an Activity, otherwise asks ActivityUtils to resolve
     * one; the result can still be null.
     */
    private val activity: Activity?
        get() = if (context is Activity) {
            context as Activity
        } else {
            null
        } ?: ActivityUtils.getActivityByContext(context)

    var callback: ((Boolean) -> Unit)? = null

    init {
        // With attachToRoot true, inflate returns the root passed in, so rootView is this
        // FrameLayout itself.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)
        // The overlay consumes clicks; they are only tracked
        rootView.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // This is safe only because rootView was assigned on the line above.
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val tvDesc: TextView?
        get() = tvDescLazy.value

    private val lottieView: LottieAnimationView?
        get() = lottieViewLazy.value

    fun playLoadingAnimation() {
        lottieView?.playAnimation()
    }

    companion object {
        /**
         * JvmField exposes TAG to Java as a plain static field rather than a getter on the
         * companion.
         */
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
