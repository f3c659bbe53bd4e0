/*
 * Takes a withdraw guide version and preloads CPOnSPage under the primary label only when
 * UserUtil.isCode2001 accepts it. With no presenter involved, the decision rests on the version
 * alone.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.ConfigLabels
import unnamed.StringDecoder

class UnlockShowKpaEnabledCallback(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(guideVersion: Int) {
        if (UserUtil.isCode2001(guideVersion)) {
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            val prefix = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            val message = prefix + ConfigLabels.getPrimaryLabel()
            CPOnSPage.preload(activity, ConfigLabels.getPrimaryLabel())
        }
    }
}
