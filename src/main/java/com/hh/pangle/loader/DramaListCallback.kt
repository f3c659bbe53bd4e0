/*
 * Adapts the SDK's drama-list callback into a plain Kotlin function that always receives a list.
 * Successful results are converted with toDramaModel; an error or a null result becomes an empty
 * list.
 */
package com.hh.pangle.loader

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.hh.pangle.loader.DramaLoader.Companion.toDramaModel

import unnamed.DramaInfo
import unnamed.StringDecoder

/**
 * 短剧列表回调
 */
class DramaListCallback(private val callback: (List<DramaInfo>) -> Unit) :
    IDPWidgetFactory.DramaCallback {

    override fun onError(code: Int, msg: String?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        // An error reaches the caller only as an empty list, so the caller cannot tell failure
        // from no data.
        callback(arrayListOf())
    }

    override fun onSuccess(dramas: List<DPDrama>?, params: Map<String, Any?>?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramas
        dramas?.let { dramaList ->
            callback(dramaList.mapNotNull { it.toDramaModel() })
        } ?: callback(arrayListOf())
    }
}
