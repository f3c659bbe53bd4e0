/*
 * Handles the boolean result of a video unlock. True resets the launch count in AppStateStore and
 * hides the loading view. False shows a loading message that hides itself.
 */
package com.syvetor.drama.play

import unnamed.AppStateStore
import unnamed.StringDecoder

class WatchVideoUnlockCallback(private val activity: DramaPlayActivity) : (Boolean) -> Unit {
    override fun invoke(usedProvider: Boolean) {
        if (usedProvider) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AppStateStore.instance.resetLaunchCount()
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }}
}
