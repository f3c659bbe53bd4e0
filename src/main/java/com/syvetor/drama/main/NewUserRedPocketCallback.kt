/*
 * Chooses between the guide check and the new-user tip for a receive code.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

/**
 * 领取新用户红包回调，根据领取结果执行对应逻辑
 */
class NewUserRedPocketCallback(
    private val fragment: DramaMainFragment
) : (Int) -> Unit {
    override fun invoke(receiveCode: Int) {
        // Any code that isCode8 rejects falls through to showing the tip.
        if (UserUtil.isCode8(receiveCode)) {
            fragment.checkShowGuide()
        } else {
            fragment.showNewUserTip(true)
        }
    }
}
