/*
 * Makes a text range tappable and opens the openFuLiVersioned route; DramaPlayTipDialog uses it
 * for its second link.
 */
package com.syvetor.drama.innerbuy

import android.text.style.ClickableSpan
import android.view.View

import com.syvetor.drama.constant.DramaRouterPath

class SubscribeProtocolSpan : ClickableSpan() {

    override fun onClick(widget: View) {
        DramaRouterPath.openFuLiVersioned()
    }

}
