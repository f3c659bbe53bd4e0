/*
 * Forwards each CSJ player callback to the optional DramaListener under that listener's own names:
 * a page change arrives as progress with the episode index, continue arrives as resume and
 * completion as finish. With no listener set, play events are dropped, the lock check falls back
 * to the SDK default and no unlock runs.
 */
package com.hh.pangle.loader

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPDramaListener
import com.hh.pangle.loader.DramaLoader.Companion.toDramaModel
import unnamed.DramaListener

/**
 * Passes the CSJ drama player's events to the app's drama listener, with the drama as the app's drama info.
 */
class DramaDetailListener(private val callback: DramaListener?) : IDPDramaListener() {

    override fun onDPPageChange(index: Int, map: Map<String, Any>?) {
        callback?.onDPVideoProgress(index, map)
    }

    override fun onDPVideoPlay(map: Map<String, Any>?) {
        callback?.onDPVideoPlay(map)
    }

    override fun onDPVideoPause(map: Map<String, Any>?) {
        callback?.onDPVideoPause(map)
    }

    override fun onDPVideoContinue(map: Map<String, Any>?) {
        callback?.onDPVideoResume(map)
    }

    override fun onDPVideoCompletion(map: Map<String, Any>?) {
        callback?.onDPVideoFinish(map)
    }

    override fun onDPSeekTo(index: Int, ms: Long) {
        callback?.onDPVideoSeek(index, ms)
    }

    override fun isNeedBlock(drama: DPDrama?, index: Int, map: Map<String, Any>?): Boolean {
        return callback?.checkEpisodeLock(drama.toDramaModel(), index, map) ?: super.isNeedBlock(drama, index, map)
    }

    override fun showAdIfNeeded(drama: DPDrama?, rewardCallback: Callback?, map: Map<String, Any>?) {
        // The unlock gets a lambda that fires the SDK's reward callback; when the SDK passed no
        // callback, the lambda does nothing.
        callback?.onDPVideoUnlock(drama.toDramaModel(), { rewardCallback?.onDramaRewardArrived() }, map)
    }
}
