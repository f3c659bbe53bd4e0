/*
 * Creates a new DoubleItRedEnvelopeView2Dialog bound to the stored context on every call, so each
 * invocation yields a separate instance.
 */
package com.syvetor.drama.play

import android.content.Context

/**
 * 用于懒加载doubleItRedEnvelopeViewDialog：以context创建DoubleItRedEnvelopeView2Dialog对象。
 */
class DoubleItRedEnvelopeViewDialogProvider(private val context: Context): () -> DoubleItRedEnvelopeView2Dialog {
    override fun invoke(): DoubleItRedEnvelopeView2Dialog {
        return DoubleItRedEnvelopeView2Dialog(context)
    }
}
