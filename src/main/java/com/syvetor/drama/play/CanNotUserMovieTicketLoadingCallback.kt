/*
 * Drives the loading indicator from an unlock ad request's result. Success hides it, and failure
 * calls showLoadingAutoHide with a decoded message.
 */
package com.syvetor.drama.play

import unnamed.StringDecoder

internal class CanNotUserMovieTicketLoadingCallback(
    private val dramaActivity: DramaPlayActivity
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            dramaActivity.hideLoading()
        } else {
            dramaActivity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
