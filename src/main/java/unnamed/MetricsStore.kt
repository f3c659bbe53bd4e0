package unnamed

/** Keeps the metrics of each group by its id. */
interface MetricsStore {
    fun get(groupId: String): StatsTracker?
    fun getAll(): List<StatsTracker>
    fun insert(groupId: String, metrics: StatsTracker)
    fun findByName(name: String): List<StatsTracker>
    fun update(groupId: String, metrics: StatsTracker)
    fun clear()
}
