package unnamed

/** The CSJ play page: the presenter's listener, closed from its back button. */
interface DramaPlayView : DramaPlayListener {
    fun closeOnClick()
}
