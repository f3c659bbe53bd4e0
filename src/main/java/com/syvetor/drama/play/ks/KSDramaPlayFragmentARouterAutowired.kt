/*
 * Fills KSDramaPlayFragment's @Autowired fields from its argument Bundle when ARouter injects the
 * target, leaving each field's current value as the default when no argument exists.
 */
package com.syvetor.drama.play.ks

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `KSDramaPlayFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * The target is cast to KSDramaPlayFragment, so any other type throws here. The fragment must
     * have arguments, because getArguments()!! throws when they are null. Each field is read with
     * its existing value as fallback.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as KSDramaPlayFragment
        val substitute: KSDramaPlayFragment = target
        target.moduleName = substitute.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.moduleName)
        target.moduleOrder = substitute.getArguments()!!.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.moduleOrder)
        target.searchKeywords = substitute.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.searchKeywords)
        target.continueEntrance = substitute.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.continueEntrance)
    }
}
