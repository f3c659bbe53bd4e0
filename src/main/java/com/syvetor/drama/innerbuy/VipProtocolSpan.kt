/*
 * Makes a text range tappable and opens the openVersionedTask route; DramaPlayTipDialog uses it
 * for its first link.
 */
package com.syvetor.drama.innerbuy

import android.text.style.ClickableSpan
import android.view.View

import com.syvetor.drama.constant.DramaRouterPath

class VipProtocolSpan : ClickableSpan() {

    override fun onClick(widget: View) {
        DramaRouterPath.openVersionedTask()
    }

}
