package unnamed

/** The metrics of one group, found by its name. */
class StatsTracker(val name: String)
