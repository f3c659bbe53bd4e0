/*
 * Each call builds a new DoubleItRedEnvelopeViewDialog from the context given at construction.
 */
package com.syvetor.drama.play

import android.content.Context

class DoubleItRedEnvelopeViewDialogFactory(
    private val context: Context
) : () -> DoubleItRedEnvelopeViewDialog {

    override fun invoke(): DoubleItRedEnvelopeViewDialog {
        return DoubleItRedEnvelopeViewDialog(context)
    }
}
