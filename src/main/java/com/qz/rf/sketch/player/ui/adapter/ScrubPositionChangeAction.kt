/*
 * Wraps a holder as a function that, given a bean, toggles PlayTracker's player for that bean's
 * keys, passing true.
 */
package com.qz.rf.sketch.player.ui.adapter

import app.player.PlayTracker
import com.qz.rf.sketch.base.data.response.HomeRecommendBean

internal class ScrubPositionChangeAction(
    private val holder: HomeRecommendAdapter.VideoHolder,
) : ((HomeRecommendBean) -> Unit) {

    override fun invoke(value: HomeRecommendBean) {
        PlayTracker.togglePlayer(
            value.playId,
            value.id,
            value.version,
            holder,
            true
        )
    }
}
