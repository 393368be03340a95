/*
 * Binds DramaInfo items to compact cards that show a cover, a title and the first label, and opens
 * the player with the cover view when a card is tapped. DiscoverContentAdapter uses it inside each
 * partition row, and it has one holder type only.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.helper.base.LifecycleAdapter
import com.qz.rf.sketch.helper.base.LifecycleViewHolder
import com.qz.rf.sketch.helper.ext.ViewExt.setOnClick
import com.qz.rf.sketch.base.ext.loadWithRoundedDefault
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ItemDiscoverPartitionContentBinding
import com.qz.rf.sketch.player.ui.activity.PlayerActivity

class DiscoverPartitionContentAdapter : LifecycleAdapter<DramaInfo, DiscoverPartitionContentAdapter.DiscoverPartitionHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DiscoverPartitionHolder {
        return DiscoverPartitionHolder(parent)
    }

    class DiscoverPartitionHolder(
        parent: ViewGroup
    ) : LifecycleViewHolder<DramaInfo>(R.layout.item_discover_partition_content, parent) {
        val binding = ItemDiscoverPartitionContentBinding.bind(itemView)
        /**
         * The click listener set once in init reads this field, so a tap always uses the item
         * bound most recently.
         */
        var dramaInfo: DramaInfo? = null

        init {
            setOnClick(binding.root) {
                // A tap does nothing when the context is not a FragmentActivity or when the last
                // bind passed null.
                if (it.context is FragmentActivity && dramaInfo != null) {
                    PlayerActivity.openPlayerWithCover(
                        it.context as FragmentActivity,
                        binding.coverImage,
                        dramaInfo!!
                    )
                }
            }
        }

        override fun onCreate(data: DramaInfo?) {
            super.onCreate(data)
            // This is assigned before the null check, so a null bind turns off clicks but leaves
            // the old text and cover showing.
            dramaInfo = data
            data?.let {
                binding.coverImage.loadWithRoundedDefault(it.coverImg)
                binding.titleText.text = it.name
                // An empty label list hides the tag; otherwise only label[0] is shown, and any
                // later labels are dropped.
                if (it.label.isEmpty()) {
                    binding.tagText.visibility = View.GONE
                } else {
                    binding.tagText.text = it.label[0]
                    binding.tagText.visibility = View.VISIBLE
                }
            }
        }
    }
}
