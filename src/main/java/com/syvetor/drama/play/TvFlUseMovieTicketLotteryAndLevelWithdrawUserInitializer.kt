/*
 * Looks up the use-movie-ticket TextView for lottery-and-level-withdraw users in the activity's
 * layout each time it is invoked.
 */
package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R

class TvFlUseMovieTicketLotteryAndLevelWithdrawUserInitializer(
    private val activity: DramaPlayActivity
) : () -> TextView {
    override fun invoke(): TextView {
        return activity.findViewById(R.id.tv_fl_use_movie_ticket_lotteryAndLevelWithdraw_user)
    }
}
