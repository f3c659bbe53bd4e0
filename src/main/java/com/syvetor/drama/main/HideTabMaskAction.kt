/*
 * Hides the given view as GONE, so it stops taking layout space.
 */
package com.syvetor.drama.main

import android.view.View

class HideTabMaskAction(
    private val view: View
) : () -> Unit {
    override fun invoke() {
        view.visibility = View.GONE
    }
}
