/*
 * A full-screen overlay that inflates a tip layout into itself, swallows taps on the tip body and
 * reports a screen view on each attach. Tapping the close view reports a click and then calls the
 * dismiss listener, which the host must use to remove this view. Child views are found lazily from
 * the inflated root. The host places the animator view with setAnimatorTop.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder

class NewUserTipUnlockSuccessView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleRes
    ) {
        val rootView: View =
            LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true)
        // The lazies defer findViewById until first read, but reading tipRootLayout and closeView
        // below resolves those two right away.
        tipRootLazy = lazy { rootView.findViewById(R.id.tip_root_cl) }
        closeViewLazy = lazy { rootView.findViewById(R.id.close_v) }
        animatorViewLazy = lazy { rootView.findViewById(R.id.animator_view) }

        // consumes clicks so they don't reach the views underneath
        tipRootLayout?.setOnClickListener {
        }

        closeView?.setOnClickListener {
            DramaEventTracker.trackClick(
                DramaItem().apply { realBusinessFrom = 2 },
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                0,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            notifyDismiss()
        }

        // Paints the navigation bar black only when an Activity can be found from the context.
        activity?.let {
            BarUtils.setNavBarColor(
                it, ContextCompat.getColor(context, R.color.color_000000)
            )
        }
    }

    /**
     * Uses the context when it is an Activity, otherwise asks ActivityUtils to find one; null
     * means no navigation bar change.
     */
    private val activity: Activity?
        get() {
            val activityContext =
                if (context is Activity) context as Activity else null
            return activityContext ?: ActivityUtils.getActivityByContext(context)
        }

    private val tipRootLazy: Lazy<ViewGroup?>
    private val closeViewLazy: Lazy<View?>
    private val animatorViewLazy: Lazy<KSNewUserTipAnimatorView?>

    /**
     * Throws if the layout has no animator_view, since the lookup result is asserted non-null.
     */
    private val animatorView: KSNewUserTipAnimatorView
        get() = animatorViewLazy.value!!

    private val tipRootLayout: ViewGroup?
        get() = tipRootLazy.value

    private val closeView: View?
        get() = closeViewLazy.value

    var dismissListener: OnDismissListener? = null

    /**
     * Runs on every attach, so removing and re-adding the view reports another screen view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DramaEventTracker.trackAppViewScreen(
            DramaItem().apply { realBusinessFrom = 2 },
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

    }

    /**
     * Lifts the animator by its stroke width, e.g. rootViewTop 300 with strokeWidth 4.5 gives
     * topMargin 295 after truncation.
     */
    fun setAnimatorTop(rootViewTop:Int) {
        (animatorView.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            (rootViewTop - animatorView.strokeWidth).toInt()
        // Assigning layoutParams again requests a layout so the new margin takes effect.
        animatorView.layoutParams = (animatorView.layoutParams as ConstraintLayout.LayoutParams)
    }

    /**
     * Does nothing when no listener is set; the view stays attached.
     */
    fun notifyDismiss() {
        dismissListener?.onDismiss(this)
    }

    interface OnDismissListener {
        //@param selfView 自己
        fun onDismiss(selfView: View)
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
