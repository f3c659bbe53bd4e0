package unnamed

/** The award the main page shows: the reward result (RewardBean) under the name its callers use. */
typealias AwardInfo = RewardBean
