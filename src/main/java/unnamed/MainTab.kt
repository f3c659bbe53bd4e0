package unnamed

/** The main page's tab model: one model (FragmentState) under the names its callers use. */
typealias MainTab = FragmentState
typealias MainTabItem = FragmentState
