/*
 * Fills a CSJDramaPlayFragment's fields from its arguments bundle when ARouter injects it; inject
 * must run only after arguments are set, because each read uses arguments!! and throws if there
 * are none.
 */
package com.syvetor.drama.play.csj

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

// ARouter finds this class by name and uses it to fill the fragment's fields from its arguments
public class `CSJDramaPlayFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as CSJDramaPlayFragment
        // Each key comes from StringDecoder.decode, and the field's current value is the default,
        // so a missing key leaves the field as it was.
        t.dramaId = t.arguments!!.getString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), t.dramaId)
        t.moduleName = t.arguments!!.getString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), t.moduleName)
        t.moduleOrder = t.arguments!!.getInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()), t.moduleOrder)
        t.searchKeywords = t.arguments!!.getString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), t.searchKeywords)
        t.continueEntrance = t.arguments!!.getString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), t.continueEntrance)
    }
}
