/*
 * Picks which unlock dialog to open for an episode once a fast-ad config (possibly null) is
 * delivered. checkWatchVideo decides between the show2 path and the show path. That result is also
 * written into the shared watchVideoFlag, so whoever holds the same Ref can later read which path
 * was taken. The withdraw guide version from DataCenter then picks the dialog: Code11, Code12 or
 * Code2001 use unlockDramaDialog3, and any other version uses unlockDramaDialog2.
 */
package com.syvetor.drama.play

import com.syvetor.drama.play.CanNotUserMovieTicketCallback.Companion.checkWatchVideo
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserDataResponse

class GuideTestCallback(
    private val watchVideoFlag: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : Function1<@ParameterName(name = "data") UserDataResponse.FastAdConfig?, Unit> {
    override fun invoke(data: UserDataResponse.FastAdConfig?) {
        val guideVersion = DataCenter.Companion.instance.withdrawGuideVersion
        // A null config is passed straight through, so how checkWatchVideo treats null decides
        // which branch runs.
        val watchVideo = checkWatchVideo(data)
        if (watchVideo) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Set before the dialog is shown, so the flag already holds true if anything the
            // dialog triggers reads it.
            watchVideoFlag.element = true
            when {
                // Example: a version for which isCode12 is true opens unlockDramaDialog3.show2,
                // just like Code2001 below; only versions matching none of the three checks fall
                // through to unlockDramaDialog2.
                UserUtil.isCode11(guideVersion) || UserUtil.isCode12(guideVersion) -> {
                    activity.unlockDramaDialog3.show2(
                        activity.dramaItem,
                        episode
                    )
                }
                UserUtil.isCode2001(guideVersion) -> {
                    activity.unlockDramaDialog3.show2(
                        activity.dramaItem,
                        episode
                    )
                }
                else -> {
                    activity.unlockDramaDialog2.show2(
                        activity.dramaItem,
                        episode
                    )
                }
            }
        } else {
            // Mirrors the branch above with the same version checks, but stores false and calls
            // show instead of show2.
            watchVideoFlag.element = false
            when {
                UserUtil.isCode11(guideVersion) || UserUtil.isCode12(guideVersion) -> {
                    activity.unlockDramaDialog3.show(
                        activity.dramaItem,
                        episode
                    )
                }
                UserUtil.isCode2001(guideVersion) -> {
                    activity.unlockDramaDialog3.show(
                        activity.dramaItem,
                        episode
                    )
                }
                else -> {
                    activity.unlockDramaDialog2.show(
                        activity.dramaItem,
                        episode
                    )
                }
            }
        }
    }
}
