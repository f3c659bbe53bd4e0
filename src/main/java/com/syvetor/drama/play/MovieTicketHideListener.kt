/*
 * After the movie-ticket overlay's animation ends, queues a slide-out two seconds later and
 * resumes red-packet scanning.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * [DramaPlayActivity] 中电影票浮层动画结束时的监听器，延时隐藏浮层并恢复红包扫描
 */
class MovieTicketHideListener(private val activity: DramaPlayActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // Clearing the listener first keeps cancel() from calling back into this listener.
        activity.flUseMovieTicket.animate().setListener(null)
        activity.flUseMovieTicket.animate().cancel()
        // handler is null when the view is detached; then no hide is queued.
        if (activity.flUseMovieTicket.handler != null) {
            val hideRunnable = activity.flUseMovieTicketHideRunnable
            if (hideRunnable != null) {
                // Removing the old runnable keeps one pending hide, restarting the 2000 ms wait.
                activity.flUseMovieTicket.handler.removeCallbacks(hideRunnable)
            }
            activity.flUseMovieTicketHideRunnable = Runnable { slideOutMovieTicket(activity) }.also {
                activity.flUseMovieTicket.handler.postDelayed(it, 2000)
            }
        }
        activity.resumeScanRedPacked()
    }

    companion object {
        /**
         * 隐藏电影票浮动区域的动画
         */
        private fun slideOutMovieTicket(activity: DramaPlayActivity) {
            // Moves down by the overlay's height, e.g. 120 px for a 120 px view, over 300 ms.
            activity.flUseMovieTicket.animate().translationY(activity.flUseMovieTicket.height.toFloat())
                .setDuration(300).start()
        }
    }
}
