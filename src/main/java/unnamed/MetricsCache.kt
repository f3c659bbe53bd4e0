/*
 * Keeps StatsTracker entries in memory, one per group id. insert and update both replace any
 * existing entry, and findByName scans every entry for a matching name.
 */
package unnamed

class MetricsCache : MetricsStore {
    private val cache = HashMap<String, StatsTracker>()
    override fun get(groupId: String): StatsTracker? = cache[groupId]
    override fun getAll(): List<StatsTracker> = cache.values.toList()
    override fun insert(groupId: String, metrics: StatsTracker) {
        cache[groupId] = metrics
    }

    override fun findByName(name: String): List<StatsTracker> {
        return cache.values.filter {
            it.name == name
        }
    }

    override fun update(groupId: String, metrics: StatsTracker) {
        insert(groupId, metrics)
    }

    override fun clear() {
        cache.clear()
    }
}
