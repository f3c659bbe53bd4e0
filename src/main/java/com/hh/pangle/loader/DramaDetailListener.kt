package com.hh.pangle.loader

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPDramaListener
import com.hh.pangle.loader.DramaLoader.Companion.toDramaModel
import unnamed.DramaDetailCallback

/**
 * Passes the CSJ drama player's events to the app's drama callback, with the drama as the app's drama info.
 */
class DramaDetailListener(private val callback: DramaDetailCallback) : IDPDramaListener() {

    override fun onDPPageChange(index: Int, map: Map<String, Any>?) {
        callback.onDPPageChange(index, map)
    }

    override fun onDPVideoPlay(map: Map<String, Any>?) {
        callback.onDPVideoPlay(map)
    }

    override fun onDPVideoPause(map: Map<String, Any>?) {
        callback.onDPVideoPause(map)
    }

    override fun onDPVideoContinue(map: Map<String, Any>?) {
        callback.onDPVideoContinue(map)
    }

    override fun onDPVideoCompletion(map: Map<String, Any>?) {
        callback.onDPVideoCompletion(map)
    }

    override fun onDPSeekTo(index: Int, ms: Long) {
        callback.onDPSeekTo(index, ms)
    }

    override fun isNeedBlock(drama: DPDrama?, index: Int, map: Map<String, Any>?): Boolean {
        return callback.isNeedBlock(drama.toDramaModel(), index, map)
    }

    override fun showAdIfNeeded(drama: DPDrama?, rewardCallback: Callback?, map: Map<String, Any>?) {
        callback.showAdIfNeeded(drama.toDramaModel(), { rewardCallback?.onDramaRewardArrived() }, map)
    }
}
