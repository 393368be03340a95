/*
 * Renders the episode cells of one page grid. Each bind compares the episode's id with the owning
 * EpisodePageAdapter's currentEpisodeId: the playing cell shows an icon in place of its number,
 * and a lock appears unless isUnlocked is true. Because the comparison runs only at bind time, a
 * change to currentEpisodeId shows only after the cells are rebound.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.qz.rf.sketch.base.data.response.EpisodeInfo
import com.qz.rf.sketch.helper.base.LifecycleAdapter
import com.qz.rf.sketch.helper.base.LifecycleViewHolder
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ItemEpisodeBinding

class EpisodeAdapter(val parentAdapter: EpisodePageAdapter) : LifecycleAdapter<EpisodeInfo, EpisodeAdapter.EpisodeHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EpisodeHolder {
        return EpisodeHolder(parent)
    }

    /**
     * It is declared inner so that it can read parentAdapter from the enclosing adapter.
     */
    inner class EpisodeHolder(
        parent: ViewGroup
    ) : LifecycleViewHolder<EpisodeInfo>(R.layout.item_episode, parent) {
        val binding = ItemEpisodeBinding.bind(itemView)


        override fun onCreate(data: EpisodeInfo?) {
            super.onCreate(data)

            data?.let {
                binding.episodeText.text = it.episode.toString()
                // The match is on id, not on episode number; for example, with currentEpisodeId
                // 42, the cell whose id is 42 hides its number and shows the playing image.
                binding.episodeText.visibility = if (it.id == parentAdapter.currentEpisodeId) View.GONE else View.VISIBLE
                binding.playingImage.visibility = if (it.id == parentAdapter.currentEpisodeId) View.VISIBLE else View.GONE
                // The lock state does not depend on the current episode, so the playing cell can
                // also show a lock.
                binding.lockedImage.visibility = if (it.isUnlocked()) View.GONE else View.VISIBLE
            }
        }
    }
}
