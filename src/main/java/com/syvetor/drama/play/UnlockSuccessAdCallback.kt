/*
 * Runs after an unlock attempt. On success it preloads CPOnSPage under the primary label, then
 * reads the stored withdraw guide version and, unless that version matches any of six UserUtil
 * codes, also preloads through ACompareLoadCenter for the activity. A false result does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.ConfigLabels
import unnamed.StringDecoder

class UnlockSuccessAdCallback(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(unlock: Boolean) {
        if (unlock) {
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            val prefix = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            val message = prefix + ConfigLabels.getPrimaryLabel()
            CPOnSPage.preload(activity, ConfigLabels.getPrimaryLabel())
            // The version is read synchronously from DataCenter's property, unlike the callbacks
            // that receive it through getWithdrawGuide.
            val guideVersion = DataCenter.getInstance().withdrawGuideVersion
            // The second preload runs only when all six checks reject the version; a single match,
            // such as isCode11, skips it.
            if (!UserUtil.isCode9(guideVersion) && !UserUtil.isCode13(guideVersion) && !UserUtil.isCode11(guideVersion) &&
                !UserUtil.isCode12(guideVersion) && !UserUtil.isCode10(guideVersion) && !UserUtil.isCode14(guideVersion)
            ) {
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.getInstance().preload(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), activity)
            }
        }
    }
}
