/*
 * Covers the page with a full-size view that paints a translucent mask and erases a rounded hole
 * over the holder's card. The hole is recomputed from window positions on every draw and touch, so
 * setDramaHolderBUIDone only stores the holder and redraws. The mask takes every touch and acts on
 * ACTION_UP: inside the hole it clicks the card, elsewhere it may end the guide. dismiss reports
 * at most once.
 */
package com.syvetor.drama.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.syvetor.basis.base.fragment.BaseFragment
import unnamed.LiveValue
import unnamed.MainFragmentSubscriber

/**
 * The guide over the main page: a dark mask with a hole over the first drama card of the home list. A tap on
 * the card opens it and ends the guide; back and a tap on the mask end it where that is allowed. The callback
 * hears whether the guide ended by going back (true) or through the card (false).
 */
class GuideViewFragment : BaseFragment() {

    companion object {
        fun newInstance(callback: LiveValue<Boolean>): GuideViewFragment {
            return GuideViewFragment().also { it.callback = callback }
        }
    }

    private var callback: LiveValue<Boolean>? = null
    /**
     * Both switches default to true; when one is off, that action does nothing and the guide stays
     * up.
     */
    private var enableBackPressed = true
    private var enableDismissByClickTheMask = true
    /**
     * Stays null until setDramaHolderBUIDone, and until then no hole is drawn and every tap counts
     * as a mask tap.
     */
    private var holder: MainFragmentSubscriber? = null
    private var dismissed = false

    fun setEnableBackPressed(enable: Boolean) {
        enableBackPressed = enable
    }

    fun setEnableDismissByClickTheMask(enable: Boolean) {
        enableDismissByClickTheMask = enable
    }

    fun setDramaHolderBUIDone(holder: MainFragmentSubscriber) {
        // Before onCreateView the view is null, so nothing redraws here, and the first draw picks
        // the holder up.
        this.holder = holder
        (view as? MaskView)?.invalidate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return MaskView(inflater.context)
    }

    override fun onBackPressed(): Boolean {
        if (enableBackPressed) {
            dismiss(true)
        }
        // Back is consumed even when it may not end the guide.
        return true
    }

    private fun dismiss(canBack: Boolean) {
        if (dismissed) {
            return
        }
        dismissed = true
        if (isAdded) {
            // commitAllowingStateLoss lets the removal go through after the state is saved.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        callback?.onChanged(canBack)
    }

    /** The hole: the card's place on screen, widened by the offset the list gave. */
    private fun holeRect(maskView: View): RectF? {
        val target = holder?.itemView ?: return null
        // A detached card has no place on screen, so only the plain mask shows.
        if (!target.isAttachedToWindow) {
            return null
        }
        val targetXY = IntArray(2)
        val maskXY = IntArray(2)
        target.getLocationInWindow(targetXY)
        maskView.getLocationInWindow(maskXY)
        val offset = holder?.offset?.toFloat() ?: 0f
        val left = (targetXY[0] - maskXY[0]).toFloat()
        // Both positions are window coordinates, so their difference places the card inside the
        // mask: a 200 by 120 card at (40, 300) under a mask at (0, 80), with offset 10, gives
        // RectF(30, 210, 250, 350).
        val top = (targetXY[1] - maskXY[1]).toFloat()
        return RectF(left - offset, top - offset, left + target.width + offset, top + target.height + offset)
    }

    @SuppressLint("ViewConstructor", "ClickableViewAccessibility")
    private inner class MaskView(context: Context) : View(context) {
        private val maskPaint = Paint().apply { color = Color.parseColor("#B3000000") }
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private val radius = 8 * resources.displayMetrics.density

        init {
            // The software layer gives the view its own bitmap, so CLEAR erases the mask just
            // drawn and the page shows through the hole.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            isClickable = true
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
            holeRect(this)?.let { canvas.drawRoundRect(it, radius, radius, clearPaint) }
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action != MotionEvent.ACTION_UP) {
                // Taking DOWN and MOVE keeps the whole gesture on the mask, so nothing beneath it
                // is touched.
                return true
            }
            val hole = holeRect(this)
            if (hole != null && hole.contains(event.x, event.y)) {
                // The card is clicked first; dismiss then reports false.
                holder?.itemView?.performClick()
                dismiss(false)
            } else if (enableDismissByClickTheMask) {
                dismiss(true)
            }
            return true
        }
    }
}
