/*
 * Shows a two-button dialog that can't be cancelled and lets the caller attach an action to each
 * button. The body text carries two tappable, colored spans without underlines. init fills the
 * views and wires the clicks. Each button click dismisses the dialog and stores the matching
 * caller action in runnable, which callDismiss runs after the base dismissal work. cancelRunnable
 * and agreeRunnable are read at click time, so they only need to be set before a button is
 * pressed.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.util.DramaStringUtil

import unnamed.StringDecoder

class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {

    /**
     * Holds the caller action chosen by the last clicked button; while null, callDismiss runs
     * nothing.
     */
    private var runnable: Runnable? = null

    var cancelRunnable: Runnable? = null

    var agreeRunnable: Runnable? = null

    override fun callDismiss() {
        super.callDismiss()
        // runs the action of the button that closed the dialog
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.hh_drama_play_tip_dialog
    }

    override fun init() {
        // With cancel turned off, back presses and outside taps can't close the dialog, so the two
        // buttons are the only way out.
        this.setCancelable(false)

        val content = findViewById<TextView>(R.id.tv_content)
        val cancel = findViewById<TextView>(R.id.tv_cancel)
        val agree = findViewById<TextView>(R.id.tv_agree)
        findViewById<TextView>(R.id.tv_title)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        content?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        cancel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        agree?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        content?.text = getVipAndSubscribeProtocolSpanB()
        // LinkMovementMethod makes the ClickableSpan ranges respond to taps; the transparent
        // highlight color hides the tap highlight.
        content?.movementMethod = LinkMovementMethod.getInstance()
        content?.highlightColor = Color.TRANSPARENT
        cancel?.setOnClickListener {
            dismiss()
            runnable = cancelRunnable
        }
        agree?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
        }
    }

    private fun getVipAndSubscribeProtocolSpanB(): SpannableString {
        val contentSpannable = SpannableString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        // Both bounds are lengths of decoded strings, so the range runs from the end of one prefix
        // to the end of a longer one; setSpan throws if end is before start or past the text
        // length.
        var start = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        var end = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        contentSpannable.setSpan(
            VipProtocolSpan(),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        contentSpannable.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a color
        // format it accepts.
        contentSpannable.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The same three spans are repeated for the second link: click handling, no underline, and
        // color.
        start = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        end = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length

        contentSpannable.setSpan(
            SubscribeProtocolSpan(),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        contentSpannable.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        contentSpannable.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return contentSpannable
    }

}
