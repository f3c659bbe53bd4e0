/*
 * Callback that writes the received string into dramaInnerPlayStayDialog.expireTime and does
 * nothing while that dialog is null.
 */
package com.syvetor.drama.innerbuy

import kotlin.jvm.internal.Lambda

class DramaInnerBuyFragmentBGoodsPlayExpireTimeCallback(private val fragment: DramaInnerBuyFragmentB) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(data: String) {
        fragment.dramaInnerPlayStayDialog?.expireTime = data
    }
}
