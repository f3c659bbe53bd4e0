/*
 * Fills DramaInnerBuyActivity's activityPageEntry from the launching intent's extras when ARouter
 * injects it, using a key produced by StringDecoder.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `DramaInnerBuyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    public override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException if inject is handed any other target.
        val substitute = target as DramaInnerBuyActivity
        // With no extras the field keeps its current value; with extras but no such key, getString
        // returns that same value as its default, so an absent entry leaves the field unchanged.
        substitute.activityPageEntry =
            if (substitute.intent.extras == null) substitute.activityPageEntry else substitute.intent.extras!!.getString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), substitute.activityPageEntry
            )
    }
}
