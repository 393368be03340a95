/*
 * Lists watch-history dramas; each holder shows the cover, title, episode progress, tags and
 * collect state. In selection mode a tap toggles the row's check button, which adds the drama to
 * or removes it from checkedItems by id. Outside selection mode a tap opens the player. The
 * collect button asks the view model to flip the state. Each holder also watches the global
 * collect event, so its button and counts follow changes made anywhere.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import bus.EventBus
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.helper.base.LifecycleAdapter
import com.qz.rf.sketch.helper.base.LifecycleViewHolder
import com.qz.rf.sketch.helper.ext.ViewExt
import com.qz.rf.sketch.base.ext.loadWithRoundedDefault
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ItemWatchHistoryBinding
import com.qz.rf.sketch.player.ui.viewmodel.WatchHistoryViewModel
import com.qz.rf.sketch.player.ui.activity.PlayerActivity
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.helper.ext.linear
import kotlin.math.max

class WatchHistoryAdapter(
    val viewModel: WatchHistoryViewModel
) : LifecycleAdapter<DramaInfo, WatchHistoryAdapter.WatchHistoryHolder>() {
    /**
     * This is read in two places. Bind time uses it for button visibility, which changes only
     * after a rebind. Click time reads it live.
     */
    var selectionMode: Boolean = false

    inner class WatchHistoryHolder(parent: ViewGroup) :
        LifecycleViewHolder<DramaInfo>(R.layout.item_watch_history, parent) {
        private val binding = ItemWatchHistoryBinding.bind(itemView);

        private val tagAdapter = DramaTagAdapter()

        /**
         * The drama currently bound to this holder. The listeners set once in init read it when
         * they fire, so after recycling they act on the new drama. It is null until onCreate has
         * run.
         */
        var dramaInfo: DramaInfo? = null

        init {
            // Keeps the set of checked dramas in sync with the select button.
            binding.selectButton.setOnCheckedChangeListener { _, isChecked ->
                val dramaInfo = dramaInfo ?: return@setOnCheckedChangeListener
                // Setting isChecked in onCreate also fires this listener. There it puts or removes
                // what checkedItems already holds, so the set stays unchanged.
                if (isChecked) {
                    checkedItems.put(dramaInfo.id, dramaInfo)
                } else {
                    checkedItems.remove(dramaInfo.id)
                }
            }
            binding.tagList.run {
                linear(RecyclerView.HORIZONTAL)
                adapter = tagAdapter
            }
            ViewExt.setOnClick(binding.root) { target ->
                if (selectionMode) {
                    // Toggling the button lets the checked-change listener above update
                    // checkedItems.
                    binding.selectButton.isChecked = !binding.selectButton.isChecked
                } else {
                    val context = target.context
                    val dramaInfo = dramaInfo
                    // The tap does nothing unless the context is a FragmentActivity and a drama is
                    // bound. The cover image view is passed along to the player.
                    if (context is FragmentActivity && dramaInfo != null) {
                        PlayerActivity.open(
                            context,
                            binding.coverImage,
                            dramaInfo
                        )
                    }
                }
            }
            ViewExt.setOnClick(binding.collectButton) { target ->
                dramaInfo?.run {
                    // Requests the opposite of the button's current state without touching the
                    // button. The collect-event observer below updates the button when a matching
                    // event arrives.
                    viewModel.collectDrama(id, !target.isSelected)
                }
            }
        }

        override fun onCreate(data: DramaInfo?) {
            super.onCreate(data)
            // Assigned before isChecked is set below, so the checked-change listener updates the
            // new drama's id rather than the previous one's.
            dramaInfo = data

            if (data != null) {
                binding.selectButton.isVisible = selectionMode
                // The checked state comes from checkedItems, so a recycled row shows its own
                // drama's selection.
                binding.selectButton.isChecked = checkedItems[data.id] != null

                binding.coverImage.loadWithRoundedDefault(data.coverImg, 6)

                binding.titleText.text = data.name
                binding.collectButton.isVisible = !selectionMode
                binding.collectButton.isSelected = data.getIsCollect()
                // For example, latestEpisode 3 and totalEpisode 20 give "EP.3/EP.20".
                binding.progressText.text = "EP.${data.latestEpisode}/EP.${data.totalEpisode}"

                tagAdapter.submitList(data.label)
            }

            // Registered with this holder as lifecycle owner. It reads dramaInfo when an event
            // arrives and ignores events for any other playId.
            EventBus.collectEvent.observe(this) {
                val dramaInfo = dramaInfo
                if (dramaInfo == null || dramaInfo.id != it.playId) return@observe
                // Only a real change is applied. For example, not collected with totalCollect 5
                // plus an event with isCollect true gives isCollect 1 and a total of 6.
                if (dramaInfo.getIsCollect() != it.isCollect) {
                    dramaInfo.isCollect = if (it.isCollect) {
                        1
                    } else 0
                    dramaInfo.totalCollect += if (it.isCollect) {
                        1
                    } else {
                        -1
                    }
                    // Keeps the count from going below 0. For example, an uncollect event with a
                    // total of 0 computes -1, which becomes 0.
                    dramaInfo.totalCollect = max(0, dramaInfo.totalCollect)
                    binding.collectButton.isSelected = dramaInfo.getIsCollect()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): WatchHistoryHolder {
        return WatchHistoryHolder(parent)
    }

    /**
     * Selected dramas keyed by id and shared by all holders through the inner class, so selections
     * survive recycling. It is initialized when the adapter is constructed, before any holder
     * exists.
     */
    val checkedItems = SparseArray<Any>()
}
