package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils

/**
 * A close button laid over the current page once closing is allowed; a tap removes it and runs the dismiss action.
 */
class DramaCloseDialogView(context: Context) : FrameLayout(context) {

    private var onDismiss: Runnable? = null

    private val closeView = TextView(context).apply {
        text = "\u00d7"
        setTextColor(Color.WHITE)
        textSize = 18f
        gravity = Gravity.CENTER
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(0x99000000.toInt())
        }
        setOnClickListener { dismiss() }
    }

    init {
        val size = (32 * resources.displayMetrics.density).toInt()
        val margin = (16 * resources.displayMetrics.density).toInt()
        addView(closeView, LayoutParams(size, size, Gravity.TOP or Gravity.END).apply {
            topMargin = margin * 3
            marginEnd = margin
        })
    }

    /** Shows the close button; a tap on it removes it and runs [runnable]. */
    fun setOnDismiss(runnable: Runnable) {
        onDismiss = runnable
        if (parent != null) {
            return
        }
        val activity = (context as? Activity) ?: ActivityUtils.getActivityByContext(context) ?: return
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        root.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        onDismiss?.run()
        onDismiss = null
    }
}
