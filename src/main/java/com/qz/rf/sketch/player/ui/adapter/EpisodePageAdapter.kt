/*
 * Pages a list of episode lists, where each page is a five-column grid driven by its own
 * EpisodeAdapter. Every nested adapter gets this outer adapter, so all of them read the same
 * currentEpisodeId, and taps on any page go to one shared episodeSelection callback.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.qz.rf.sketch.base.data.response.EpisodeInfo
import com.qz.rf.sketch.helper.base.LifecycleAdapter
import com.qz.rf.sketch.helper.base.LifecycleViewHolder
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ItemEpisodePageBinding
import app.ui.listener.EpisodeSelectListener
import com.qz.rf.sketch.helper.ext.grid

class EpisodePageAdapter : LifecycleAdapter<List<EpisodeInfo>, EpisodePageAdapter.EpisodePageHolder>() {

    var episodeSelection: EpisodeSelectListener? = null
    /**
     * Starts at 0, so no cell shows as playing until the value is set to a real episode id and the
     * pages are rebound.
     */
    var currentEpisodeId = 0

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EpisodePageHolder {
        return EpisodePageHolder(parent)
    }

    inner class EpisodePageHolder(
        parent: ViewGroup
    ) : LifecycleViewHolder<List<EpisodeInfo>>(R.layout.item_episode_page, parent) {
        val binding = ItemEpisodePageBinding.bind(itemView)
        /**
         * Passes the outer adapter instead of a copied value, so a rebind picks up the latest
         * currentEpisodeId.
         */
        val episodeAdapter = EpisodeAdapter(this@EpisodePageAdapter)

        init {
            // The callback gets the inner adapter and the position within that page, not a global
            // index; for example, the third cell of any page gives position 2. episodeSelection is
            // read at tap time, so it can be set after the holders exist.
            episodeAdapter.setOnItemClickListener { adapter, _, position -> episodeSelection?.invoke(adapter, position) }
            binding.root.apply {
                grid(5)
                adapter = episodeAdapter
            }
        }

        override fun onCreate(data: List<EpisodeInfo>?) {
            super.onCreate(data)
            // Replaces the nested list on every bind, which also redraws the playing marker from
            // the current id.
            episodeAdapter.submitList(data)
        }
    }
}
