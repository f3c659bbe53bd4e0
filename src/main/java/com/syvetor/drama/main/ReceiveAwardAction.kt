/*
 * Picks which reward view the fragment shows after an award claim, based on the claim's success
 * flag and on a code grouped by UserUtil checks. The first when branch whose check passes wins,
 * and receiveAwardBean is passed on as given, null included.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.RewardBean
import unnamed.StringDecoder

class ReceiveAwardAction(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: RewardBean?
) : (Int) -> Unit {
    override fun invoke(withdrawGuideVersion: Int) {
        when {
            UserUtil.isCode1001(withdrawGuideVersion) ||
                    UserUtil.isCode1002(withdrawGuideVersion) ||
                    UserUtil.isCode1003(withdrawGuideVersion) ||
                    UserUtil.isCode1005(withdrawGuideVersion) -> {
                if (success) {
                    fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            UserUtil.isCode5(withdrawGuideVersion) ||
                    UserUtil.isCode6(withdrawGuideVersion) ||
                    UserUtil.isCode8(withdrawGuideVersion) -> {
                if (success) {
                    // The true flag distinguishes this call from the fallback branch, which passes
                    // false.
                    fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            // For example, a code passing isCode1101 with success true shows the weak success
            // view; with success false, it shows the new-user tip.
            UserUtil.isCode1101(withdrawGuideVersion) -> {
                if (success) {
                    fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            else -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Codes matching no check ignore the success flag: the float window page change
                // runs first, then the strong success dialog with false.
                fragment.pageChangeForFloatWindow()
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(
                    receiveAwardBean,
                    false
                )
            }
        }
    }
}
