/*
 * Ignores the String it receives and tells the fragment's callback, if set, to select episode
 * current.
 */
package com.syvetor.drama.play.csj

public class CSJDramaPlayFragmentOnDPVideoPlay3Callback(
    private val fragment: CSJDramaPlayFragment,
    private val current: Int
) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.dramaPlayCallBack?.onEpisodeSelected(current)
    }
}
