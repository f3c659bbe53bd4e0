/*
 * Builds a fresh FanliSuccessRedEnvelopeViewDialog from the held context each time it is invoked,
 * keeping no cached instance itself.
 */
package com.syvetor.drama.play

import android.content.Context

/**
 * 用于懒加载fanliSuccessDialog：以context创建FanliSuccessRedEnvelopeViewDialog对象。
 */
class FanliSuccessRedEnvelopeViewDialogProvider(private val context: Context) : () -> FanliSuccessRedEnvelopeViewDialog {

    override fun invoke(): FanliSuccessRedEnvelopeViewDialog {
        return FanliSuccessRedEnvelopeViewDialog(context)
    }
}
