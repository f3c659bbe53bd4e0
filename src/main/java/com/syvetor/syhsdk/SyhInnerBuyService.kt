package com.syvetor.syhsdk

import android.app.Activity
import android.content.Context
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.talratra.guang.base.services.function.FunctionInnerBuy
import org.json.JSONObject
import unnamed.AppInitializer2
import unnamed.LiveValue
import unnamed.StringDecoder

/**
 * The SDK's in-app purchase: hands the order to the SDK's inner-buy service (AppInitializer2.getInnerBuyService);
 * answers the order code on success, the failure otherwise (null when the SDK offers no inner-buy service).
 */
class SyhInnerBuyService : ISyhInnerBuyService {

    override fun init(context: Context?) {
    }

    override fun pay(
        activity: Activity?, request: ISyhInnerBuyService.PayRequest?, mode: Int,
        success: LiveValue<JSONObject>?, failure: LiveValue<JSONObject>?
    ) {
        val buy = AppInitializer2.getInnerBuyService()
        if (buy == null) {
            failure?.onChanged(null)
            return
        }
        val info = FunctionInnerBuy.PayInfo()
        info.productId = request?.commodityId
        info.productName = request?.count ?: 0
        buy.pay(activity, mode, info,
            { code -> success?.onChanged(JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code?.payCode)) },
            { error -> failure?.onChanged(JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), error?.message)) })
    }
}
