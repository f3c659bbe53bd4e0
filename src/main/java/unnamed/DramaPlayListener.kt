package unnamed

/** What the CSJ player presenter hands back to its page: the drama detail, the player's listener and the player. */
interface DramaPlayListener {
    fun requestDramaDetailResult(dramaItem: DramaItem?)
    fun requestDramaDetailOnIGZDPDramaListener(dramaInfo: DramaItem): DramaListener
    fun requestDramaDetailResultDpWidget(gzDPWidget: DramaWidget)
}
