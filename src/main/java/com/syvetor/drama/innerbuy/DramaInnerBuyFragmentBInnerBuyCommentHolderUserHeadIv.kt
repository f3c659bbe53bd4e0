/*
 * Zero-argument function that finds the R.id.user_head_iv ImageView inside the given item view,
 * returning null if no such child exists.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.ImageView
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda

class DramaInnerBuyFragmentBInnerBuyCommentHolderUserHeadIv(private val itemView: View) : Lambda<ImageView?>(0), Function0<ImageView?> {
    override fun invoke(): ImageView? {
        return itemView.findViewById(R.id.user_head_iv)
    }
}
