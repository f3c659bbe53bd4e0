/*
 * A no-argument callback whose only effect is a call to ToastUtils3.cancelToast().
 */
package com.syvetor.drama.play

import unnamed.ToastUtils3

object CancelToastRunnable : () -> Unit {

    override fun invoke() {
        ToastUtils3.cancelToast()
    }
}
