/*
 * Adds a centred text to the activity's content view over the whole page. It runs one fade-in
 * animation whose end action starts a delayed fade-out, and that fade-out's end action takes the
 * view off the page again.
 */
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
 * A toast-like text laid over the current page: fades in, stays, fades out and removes itself.
 */
class DramaToastDialogView(context: Context) : FrameLayout(context) {

    private val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 14f
        gravity = Gravity.CENTER
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad * 2, pad, pad * 2, pad)
        background = GradientDrawable().apply {
            setColor(0xCC000000.toInt())
            cornerRadius = 8 * resources.displayMetrics.density
        }
    }

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Shows [content]; [fadeMillis] is the fade time, [stayMillis] how long it stays in full. */
    fun show(content: String, fadeMillis: Long, stayMillis: Long) {
        // With no activity behind the context, or no content view, nothing is shown and the text
        // is left unchanged.
        val activity = (context as? Activity) ?: ActivityUtils.getActivityByContext(context) ?: return
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        textView.text = content
        (parent as? ViewGroup)?.removeView(this)
        root.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The full timeline is fadeMillis up, stayMillis at full opacity, then fadeMillis down.
        // For example, 300, 2000 and 300 give 2600 ms on screen.
        alpha = 0f
        animate().alpha(1f).setStartDelay(0).setDuration(fadeMillis).withEndAction {
            animate().alpha(0f).setStartDelay(stayMillis).setDuration(fadeMillis).withEndAction {
                (parent as? ViewGroup)?.removeView(this)
            }.start()
        }.start()
    }
}
