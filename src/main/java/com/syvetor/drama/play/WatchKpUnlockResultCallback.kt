/*
 * Records a movie ticket for the episode through addMovieTicket5. The received string goes in the
 * position where UnlockTypeCallback passes ecpm, tagged with the SPLASH source type. The loading
 * indicator is hidden only inside the presenter's completion lambda.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.DramaItem
import unnamed.StringDecoder

class WatchKpUnlockResultCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val episode: DramaItem.Episode
) : Function1<@ParameterName(name = "str") String, Unit> {
    override fun invoke(it: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
        activity.getPresenter<DramaPlayPresenter>().addMovieTicket5(
            dramaItem,
            dramaItem.heatType,
            episode.episodeIndex,
            it,
            AInfoAdSourceType.SPLASH.type
        ) {
            activity.hideLoading()
        }
    }
}
