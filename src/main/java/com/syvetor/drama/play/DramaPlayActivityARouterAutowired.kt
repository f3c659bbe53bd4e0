/*
 * Binds values from the launching intent onto a DramaPlayActivity's fields, as ARouter's ISyringe
 * contract expects. ARouter calls inject with the activity instance. Each field reads one extra
 * under a decoded key and keeps its current value as the default, so a missing key leaves the
 * field unchanged.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `DramaPlayActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Set on every inject call from ARouter's service lookup; the code shown never reads it after
     * that.
     */
    private var serializationService: SerializationService? = null

    // 注解处理器自动生成的ISyringe实现类，含调用Activity创建时的inject()注入方法
    // 该方法是ARouter参数相应解析处理逻辑都在方法体实现的地方
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is not a DramaPlayActivity, so this
        // injector only works for that activity.
        val substitute = `object` as DramaPlayActivity
        // String fields check intent.extras for null first, because getString is called on the
        // extras Bundle; with no extras the field keeps its value.
        substitute.dramaId = if (substitute.intent.extras == null) substitute.dramaId
        else substitute.intent.extras!!
            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.dramaId)
        // Int fields skip the null check, because Intent.getIntExtra returns the given default
        // (the field's current value) when there are no extras or the key is absent.
        substitute.from = substitute.intent
            .getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.from)
        substitute.moduleName = if (substitute.intent.extras == null) substitute.moduleName
        else substitute.intent.extras!!
            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.moduleName)
        substitute.moduleOrder = substitute.intent
            .getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.moduleOrder)
        substitute.searchKeywords = if (substitute.intent.extras == null) substitute.searchKeywords
        else substitute.intent.extras!!
            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.searchKeywords)
        substitute.continueEntrance = if (substitute.intent.extras == null) substitute.continueEntrance
        else substitute.intent.extras!!
            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.continueEntrance)
        substitute.dramaSourceType = substitute.intent
            .getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.dramaSourceType)
    }
}
