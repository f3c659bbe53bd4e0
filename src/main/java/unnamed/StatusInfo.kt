package unnamed

/** The launch record of AppStateStore: the same counts as UsageStats. */
typealias StatusInfo = UsageStats
