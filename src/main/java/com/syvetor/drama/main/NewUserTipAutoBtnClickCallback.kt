/*
 * Claims the award through the fragment's presenter, but only for a tip button code that
 * UserUtil.isCode1004 accepts; other codes do nothing.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * 新用户提示自动按钮回调，满足条件时领取奖励
 */
class NewUserTipAutoBtnClickCallback(
    private val fragment: DramaMainFragment
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (UserUtil.isCode1004(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fragment.presenter.receiveAward(true)
        }
    }
}
