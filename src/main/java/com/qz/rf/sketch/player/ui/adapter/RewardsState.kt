package com.qz.rf.sketch.player.ui.adapter

/** Kind of a day cell in the check-in row: an ordinary day or the big last day. */
enum class RewardsState {
    /**
     * An ordinary day of the check-in row.
     */
    REWARDS_NORMAL,
    /**
     * The big last day of the row.
     */
    REWARDS_FATE
}
