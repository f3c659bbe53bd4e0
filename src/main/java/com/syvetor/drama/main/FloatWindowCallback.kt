/*
 * Acts as a (Boolean, Int) callback that asks the presenter's view to show the floating window in
 * every case except success together with code 2.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class FloatWindowCallback constructor(private val presenter: DramaMainPresenter) :
    Function2<Boolean, Int, Unit> {

    override fun invoke(success: Boolean, code: Int) {
        // Only this exact pair skips the window; if the presenter's view is null, the safe call
        // means nothing is shown either.
        if (success && code == 2) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            //展示悬浮窗
            presenter.view?.showFloatWindow()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
