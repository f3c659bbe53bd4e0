/*
 * Sets the top margin of the arrow and episode views from the fold state and width: fragment.dp62
 * when folded with width 2, otherwise fragment.dp16.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout
import unnamed.StringDecoder

public class CSJDramaPlayFragmentOnViewCreatedLambda3(
    private val fragment: CSJDramaPlayFragment
) : (Boolean, Int) -> Unit {
    override fun invoke(
        isFolded: Boolean,
        width: Int
    ) {
        val topMargin = if (isFolded && width == 2) fragment.dp62 else fragment.dp16
        fragment.ivArrow?.let { v ->
            v.post { 
                val lp = v.layoutParams
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                (lp as FrameLayout.LayoutParams).topMargin = topMargin
                v.requestLayout()
            }
        }
        fragment.topDramaEpisode?.let { v ->
            v.post {
                val lp = v.layoutParams
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                (lp as FrameLayout.LayoutParams).topMargin = topMargin
                v.requestLayout()
            }
        }
    }
}
