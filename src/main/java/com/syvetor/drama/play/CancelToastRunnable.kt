package com.syvetor.drama.play

import unnamed.ToastMaker

object CancelToastRunnable : () -> Unit {

    override fun invoke() {
        ToastMaker.cancelToast()
    }
}
