/*
 * Sets the tip view's video icon, countdown suffix and title text from a user status code.
 */
package com.syvetor.drama.view

import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class NewUserTipViewStatusCallback(private val tipView: NewUserTipView) : (Int) -> Unit {

    override fun invoke(status: Int) {
        // Code 1101 swaps the icon and sets the suffix, and it also takes the first title branch
        // below.
        if (UserUtil.isCode1101(status)) {
            tipView.videoIconViewOf?.setImageResource(R.drawable.drama_video_icon2)
            tipView.countdownSuffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        when {
            // Codes 1004 and 1101 share one title, and every other status gets the other. The
            // null-safe calls skip title views that are not there.
            UserUtil.isCode1004(status) || UserUtil.isCode1101(status) -> tipView.titleTextOf?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            else -> tipView.titleTextOf?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
