package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.RewardBean
import unnamed.StringDecoder

class ReceiveAwardAction(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: RewardBean?
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        when {
            UserUtil.isCode1001(p1) ||
                    UserUtil.isCode1002(p1) ||
                    UserUtil.isCode1003(p1) ||
                    UserUtil.isCode1005(p1) -> {
                if (success) {
                    fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            UserUtil.isCode5(p1) ||
                    UserUtil.isCode6(p1) ||
                    UserUtil.isCode8(p1) -> {
                if (success) {
                    fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            UserUtil.isCode1101(p1) -> {
                if (success) {
                    fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            else -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                fragment.pageChangeForFloatWindow()
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(
                    receiveAwardBean,
                    false
                )
            }
        }
    }
}
