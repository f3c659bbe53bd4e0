/*
 * Builds SpannableStrings where one or two character ranges become links that open a router
 * destination. Each builder decodes its full text through StringDecoder, then stacks three spans
 * on every link range: a ClickableSpan subclass that navigates and reports the click,
 * NoUnderlineSpan to turn off the underline, and a ForegroundColorSpan whose colour is parsed from
 * another decoded string. The click spans differ only in which DramaRouterPath method they call.
 * Each call builds a new string, and no state is shared between calls.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

/**
 * 通用工具类
 */
object DramaStringUtil {

    /**
     * 去掉链接下划线
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            // Takes the colour from the paint's link colour rather than a fixed value, so the
            // colour follows the hosting TextView's link colour.
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

    /**
     * 第一个超链接
     */
    class PrimaryLinkSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.openVersionedTask()
            // Tracking runs after the router call returns, so if navigation throws, no click is
            // recorded.
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * 第二个超链接
     */
    class SecondaryLinkSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // Same shape as PrimaryLinkSpan, but opens the other destination.
            DramaRouterPath.openFuLiVersioned()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     *  单个链接
     */
    class SingleLinkSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // Behaves the same as PrimaryLinkSpan; it is kept as its own class for the single-link
            // builder.
            DramaRouterPath.openVersionedTask()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * 第一个超链接
     */
    class FirstLinkSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.openVersionedTask()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * 第二个超链接
     */
    class SecondLinkSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // Same target as SecondaryLinkSpan, used by the length-based builder.
            DramaRouterPath.openFuLiVersioned()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }
    
    /**
     * 设置两个文字点击
     */
    fun buildDualLinkText(): SpannableString {
        // The decoded text must be at least 19 characters long, because the ranges below end at
        // index 19; a shorter string makes setSpan throw IndexOutOfBoundsException.
        val spannableString = SpannableString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        // The end index is exclusive, so the range 2 to 10 covers indices 2 through 9, which is
        // eight characters.
        spannableString.setSpan(
            PrimaryLinkSpan(),
            2,
            10,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The inclusive flag has no effect here, because SpannableString text is immutable and
        // cannot grow at the span edges.
        spannableString.setSpan(
            NoUnderlineSpan(),
            2,
            10,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a colour
        // string it can parse.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))),
            2,
            10,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Starting at 11 leaves index 10 unlinked, so the two links stay separate and neither
        // touches the other.
        spannableString.setSpan(
            SecondaryLinkSpan(),
            11,
            19,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            NoUnderlineSpan(),
            11,
            19,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))),
            11,
            19,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * 设置一个文字点击
     */
    fun buildSingleLinkText(): SpannableString {
        // Only the range 2 to 10 is used, so this text needs just 10 or more characters.
        val spannableString = SpannableString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        spannableString.setSpan(
            SingleLinkSpan(),
            2,
            10,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            NoUnderlineSpan(),
            2,
            10,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))),
            2,
            10,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * 设置两个文字点击(根据字符串长度)
     */
    fun buildDualLinkTextByLength(): SpannableString {
        val spannableString = SpannableString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        // Offsets are taken from the lengths of decoded strings instead of fixed numbers. For
        // example, lengths of 3 and 9 would link indices 3 through 8.
        val firstStart = StringDecoder.decode(byteArrayOf(),byteArrayOf()).length
        // This must satisfy firstStart ≤ firstEnd ≤ the full text length, or setSpan throws.
        val firstEnd = StringDecoder.decode(byteArrayOf(),byteArrayOf()).length
        spannableString.setSpan(
            FirstLinkSpan(),
            firstStart,
            firstEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            NoUnderlineSpan(),
            firstStart,
            firstEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))),
            firstStart,
            firstEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The same length-based rule applies to the second link. Its start should be at or after
        // firstEnd to keep the two click targets from overlapping.
        val secondStart = StringDecoder.decode(byteArrayOf(),byteArrayOf()).length
        val secondEnd = StringDecoder.decode(byteArrayOf(),byteArrayOf()).length
        spannableString.setSpan(
            SecondLinkSpan(),
            secondStart,
            secondEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            NoUnderlineSpan(),
            secondStart,
            secondEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))),
            secondStart,
            secondEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The caller must set a movement method such as LinkMovementMethod on the TextView, or
        // clicks on the link spans never fire.
        return spannableString
    }
}
