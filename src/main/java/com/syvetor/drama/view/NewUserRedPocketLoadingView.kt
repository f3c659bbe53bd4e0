/*
 * Overlay that inflates a loading layout, holding a Lottie animation and a description text, into
 * itself. It sets the text from a decoded string and swallows clicks. Callers start the animation
 * with playAnimation. The child views are looked up lazily on first use.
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
import unnamed.decode0

class NewUserRedPocketLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {
    companion object {
        @JvmField
        val TAG = "CxTp1TXd98BsmZsivFFc0g==".decode0()
    }

    /**
     * The lazy lookups read contentView, so they must not be used before init assigns it.
     */
    private val lottieView by lazy {
        contentView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }
    private val tvDesc by lazy {
        contentView.findViewById<TextView>(R.id.tv_desc)
    }

    private lateinit var contentView: View
    var callback: Function1<Boolean, Unit>? = null

    /**
     * Uses the context directly when it is an Activity; otherwise ActivityUtils looks for one
     * behind it. The result may be null.
     */
    private val activity: Activity?
        get() = (if (context is Activity) context as Activity else null)
            ?: ActivityUtils.getActivityByContext(context)

    init {
        // With attachToRoot set to true, inflate returns this view, so contentView is the
        // FrameLayout itself.
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading, this, true)
        tvDesc?.run {
            text = "ecUfH9sh2oIN2+4U7n1TkQ=="
                .decode0()
        }

        // Setting a listener makes the view clickable, so taps on the overlay are consumed instead
        // of reaching the views beneath it.
        contentView.setOnClickListener {
            // no op
        }
    }

    fun playAnimation() {
        lottieView?.playAnimation()
    }

}
