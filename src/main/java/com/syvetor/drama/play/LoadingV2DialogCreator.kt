/*
 * Creates a new non-cancelable LoadingV2Dialog for the play screen on each call, colored with
 * R.color.color_000000.
 */
package com.syvetor.drama.play

import androidx.core.content.ContextCompat
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R

/**
 * [DramaPlayActivity] 用于生成加载框的
 */
class LoadingV2DialogCreator(private val activity: DramaPlayActivity) : () -> LoadingV2Dialog {
    override fun invoke(): LoadingV2Dialog {
        return LoadingV2Dialog(activity, ContextCompat.getColor(activity, R.color.color_000000)).also {
            // Back presses cannot dismiss it, so the caller must.
            it.setCancelable(false)
        }
    }
}
