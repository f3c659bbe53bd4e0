/*
 * Builds and launches an ad load request when the fast-ad config arrives. The withdrawGuideTest
 * code decides which named tiers, with which weights, go into an insertion-ordered map. The
 * request then gets the tip view's activity and a ShowDramaCallback bound to this same request
 * before ACompareLoadCenter launches it.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.ACompareLoadCenter.LoadRequest.Tier
import com.syvetor.drama.util.UserUtil
import java.util.LinkedHashMap
import unnamed.ConfigValueReader
import unnamed.StringDecoder
import unnamed.UserDataResponse

class ShowDramaLoader(private val tipView: NewUserTipView, private val withdrawGuideTest: Int) : (UserDataResponse.FastAdConfig?) -> Unit {

    override fun invoke(config: UserDataResponse.FastAdConfig?) {
        val request = ACompareLoadCenter.LoadRequest()
        // LinkedHashMap keeps the tiers in insertion order, so the tier with weight 1.0 always
        // comes first.
        val tiers = LinkedHashMap<String, Tier>()
        // Codes other than 1002 and 1004 add no tiers, so the request is still launched, with an
        // empty map.
        when {
            UserUtil.isCode1002(withdrawGuideTest) -> {
                tiers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = Tier().apply {
                    weight = 1.0
                }
                tiers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = Tier().apply {
                    // The second weight comes from rewardVideoEcpmDiscount, read with 1 as the
                    // second argument. A null config passes null as the value.
                    weight = ConfigValueReader.read(config?.rewardVideoEcpmDiscount, 1)
                }
                // 日志文本已拼接，未输出
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ConfigValueReader.read(config?.rewardVideoEcpmDiscount, 1)
            }

            UserUtil.isCode1004(withdrawGuideTest) -> {
                tiers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = Tier().apply {
                    weight = 1.0
                }
                tiers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = Tier().apply {
                    // Same as the 1002 branch, except that 0 is passed to ConfigValueReader.read
                    // instead of 1.
                    weight = ConfigValueReader.read(config?.rewardVideoEcpmDiscount, 0)
                }
                // 日志文本已拼接，未输出
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ConfigValueReader.read(config?.rewardVideoEcpmDiscount, 0)
            }
        }
        request.tiers = tiers
        request.activity = tipView.activityOf
        // The callback holds this request so that it can unregister it on close. It is set before
        // launchRequest is called.
        request.callback = ShowDramaCallback(tipView, request)
        ACompareLoadCenter.instance.launchRequest(request)
    }
}
