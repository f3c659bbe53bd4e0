/*
 * Adapts the SDK load listener for id lookups. On success, each non-null channel entry becomes a
 * TubeInfo through toDrama, and the list goes to the callback. On an error or a null tube list,
 * the callback is never invoked.
 */
package com.hh.pangle.loader

import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import unnamed.StringDecoder
import unnamed.TubeInfo

class TubeIdsLoadCallback(private val callback: ((List<TubeInfo>) -> Unit)?) : KSTubeLoadListener {
    override fun onError(code: Int, msg: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
    }

    override fun onSuccess(tubeResult: KSTubeResult) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
        val tubeList = tubeResult.tubeList
        if (tubeList != null) {
            callback?.let {
            // mapNotNull drops the null entries that toDrama returns for, so the list can be
            // shorter than the ids asked for.
            val dramas = tubeList.mapNotNull { DramaKSLoader.toDrama(it) }
            it(dramas)
            }
        }
    }
}
