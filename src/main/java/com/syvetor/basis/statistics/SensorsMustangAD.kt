/*
 * Sends ad show events to the Sensors Data SDK. Three public reporters each pass a fixed event
 * name to track. track reads the ad's info and adds the position, source id, ecpm and query id as
 * properties, plus a slot id for slot shows. Event names and property keys are decoded once, when
 * the companion is initialized, and the single instance is made lazily on first getInstance.
 */
package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdComponent
import unnamed.StringDecoder

/**
 * Reports the ad SDK's shows to Sensors analytics: the ad's position, source, price and query id.
 */
class SensorsMustangAD private constructor() {

    companion object {
        /**
         * Created on first use and shared by every caller.
         */
        private val INSTANCE by lazy { SensorsMustangAD() }

        @JvmStatic
        fun getInstance(): SensorsMustangAD = INSTANCE

        /**
         * Decoded when the companion is initialized and reused for every event, not decoded per
         * call.
         */
        private val EVENT_SHOW = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val EVENT_IMPRESSION = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val EVENT_SLOT_SHOW = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val KEY_POSITION = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val KEY_SOURCE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val KEY_ECPM = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val KEY_QUERY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val KEY_SLOT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun reportShow(ad: AdComponent?) = track(EVENT_SHOW, ad, null)

    fun reportImpression(ad: AdComponent?) = track(EVENT_IMPRESSION, ad, null)

    fun reportSlotShow(ad: AdComponent?, slotId: String?) = track(EVENT_SLOT_SHOW, ad, slotId)

    private fun track(event: String, ad: AdComponent?, slotId: String?) {
        // With no ad, or an ad without info, nothing is sent and the call is silently ignored.
        val info = ad?.getAdInfo() ?: return
        val properties = JSONObject()
        properties.put(KEY_POSITION, info.positionId)
        properties.put(KEY_SOURCE, info.sourceId)
        properties.put(KEY_ECPM, info.ecpm)
        properties.put(KEY_QUERY, info.queryId)
        // Only reportSlotShow passes a slot id; a null one leaves the key out of the properties.
        if (slotId != null) {
            properties.put(KEY_SLOT, slotId)
        }
        SensorsDataAPI.sharedInstance().track(event, properties)
    }
}
