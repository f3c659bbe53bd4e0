package unnamed

/** What the home detail presenter hands to a drama list page. */
interface DramaHomeDetailView {
    fun allDramaListByHeatTypeCallback(dramaList: List<HeatDrama>)
}
