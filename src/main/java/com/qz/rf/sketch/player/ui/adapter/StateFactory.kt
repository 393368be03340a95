package com.qz.rf.sketch.player.ui.adapter

import androidx.recyclerview.widget.RecyclerView

/** Tells the kind of the day cell that a holder shows. */
fun interface StateFactory {
    /**
     * Called with each bound holder to pick the day kind it shows.
     */
    fun state(holder: RecyclerView.ViewHolder): RewardsState
}
