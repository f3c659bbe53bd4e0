/*
 * Wraps the inner-purchase service so a single commodity can be bought by id, and forwards the
 * member goods list from DataCenter. pay builds a one-unit request and turns the service's two
 * JSONObject listeners into string callbacks. callback only hears a field read from a non-null
 * object on the first listener; callback1 gets every other outcome. getInstance always returns one
 * lazily created instance.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter

import org.json.JSONObject

import unnamed.LiveValue
import unnamed.StringDecoder
import unnamed.UserDataResponse

class InnerPay private constructor() {

    /**
     * Scans the list in order and returns the first entry whose commodityId equals s, or null when
     * nothing matches or the list is empty.
     */
    private fun findCommodity(s: String, list: List<UserDataResponse.MemberInfo.MemberGoods>): UserDataResponse.MemberInfo.MemberGoods? {
        for (item in list) {
            if (item.commodityId == s) {
                return item;
            }
        }
        return null
    }

    fun queryCommodityList(callback: LiveValue<List<UserDataResponse.MemberInfo.MemberGoods>>) {
        // Passes the goods list through unchanged; when the callback fires depends on DataCenter.
        DataCenter.getInstance().getMemberGoodsConfigs {
            callback.onChanged(it)
        }
    }

    fun pay(
        activity: Activity,
        s: String,
        @ISyhInnerBuyService.PayMode mode: Int,
        callback: LiveValue<String>,
        callback1: LiveValue<String>
    ) {
        val service = ComponentManager.getInstance().getSyhInnerBuyService()
        val request = ISyhInnerBuyService.PayRequest()
        request.setCommodityId(s)
        // Each request buys exactly one unit; mode goes to the service as given.
        request.setCount(1)

        service.pay(activity, request, mode, object : LiveValue<JSONObject> {
            override fun onChanged(obj: JSONObject?) {
                if (obj != null) {
                    // optString returns an empty string rather than null when the key is missing,
                    // so callback always receives a non-null string.
                    callback.onChanged(
                        obj.optString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    )

                } else {
                    callback1.onChanged(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }, object : LiveValue<JSONObject> {
            // This second listener never reaches callback: a non-null object yields a field from
            // it, and null yields a fixed decoded message.
            override fun onChanged(obj: JSONObject?) {
                if (obj != null) {
                    callback1.onChanged(
                        obj.optString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    )
                } else {
                    callback1.onChanged(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        })
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
         * instance.
         */
        private val innerPayLazy = lazy { InnerPay() }

        fun getInstance(): InnerPay {
            return innerPayLazy.value
        }
    }
}
