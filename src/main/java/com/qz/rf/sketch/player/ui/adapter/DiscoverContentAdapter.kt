/*
 * Feeds one RecyclerView from a mixed list and picks each row's layout from the runtime type of
 * its item. getItemViewType turns the item into a code, and onCreateViewHolder turns that same
 * code into a holder, so the two when blocks must stay in step. A DiscoverPartitionBean becomes a
 * titled horizontal strip with its own nested adapter and an icon loaded in the background. A
 * DramaInfo becomes a recommendation card that opens the player when tapped, and any other item
 * falls to a plain title row.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import com.qz.rf.sketch.base.data.response.DiscoverPartitionBean
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.helper.base.LifecycleAdapter
import com.qz.rf.sketch.helper.base.LifecycleViewHolder
import com.qz.rf.sketch.helper.ext.ViewExt.setOnClick
import com.qz.rf.sketch.base.ext.loadWithRoundedDefault
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ItemDiscoverPatitionBinding
import com.qz.rf.sketch.player.databinding.ItemDiscoverRecommendBinding
import app.ui.listeners.PartitionIconListener
import com.qz.rf.sketch.player.ui.activity.PlayerActivity
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.helper.ext.linear

class DiscoverContentAdapter : LifecycleAdapter<Any, LifecycleViewHolder<*>>() {
    // 1: partition, 3: recommended drama, anything else: recommend title
    override fun getItemViewType(position: Int, list: List<Any>): Int {
        return when {
            // An out-of-range position throws instead of falling through to the title type; for
            // example, position 5 in a list of size 5 throws.
            position < 0 || position >= list.size -> throw ArrayIndexOutOfBoundsException()
            // The checks go by item type, so an item of any other type, such as a String, gets
            // code 2.
            list[position] is DiscoverPartitionBean -> 1
            list[position] is DramaInfo -> 3
            else -> 2
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): LifecycleViewHolder<*> {
        return when(viewType) {
            1 -> PartitionHolder(parent)
            3 -> RecommendHolder(parent)
            else -> RecommendTitleHolder(R.layout.item_discover_recommend_title, parent)
        }
    }

    class PartitionHolder(
        parent: ViewGroup
    ) : LifecycleViewHolder<DiscoverPartitionBean>(R.layout.item_discover_patition, parent) {
        val binding = ItemDiscoverPatitionBinding.bind(itemView)
        /**
         * Each partition holder owns one nested adapter for its whole life, and a rebind only
         * replaces that adapter's list through submitList.
         */
        val contentAdapter = DiscoverPartitionContentAdapter()
        var request: Disposable? = null

        init {
            binding.contentList.apply {
                linear(RecyclerView.HORIZONTAL)
                adapter = contentAdapter
            }
        }

        override fun onCreate(data: DiscoverPartitionBean?) {
            super.onCreate(data)
            data?.let {
                binding.titleText.text = data.title
                contentAdapter.submitList(data.shortData)
                // Cancelling the earlier Coil request first means an icon still loading for this
                // holder's previous partition cannot land after the holder has been rebound.
                request?.dispose()
                request = binding.titleText.context.imageLoader.enqueue(
                    ImageRequest.Builder(binding.titleText.context)
                        .data(data.icon)
                        .target(PartitionIconListener(this))
                        .build()
                )
            }
        }
    }

    /**
     * Adds no binding of its own, so it shows whatever the layout holds, whatever item it gets.
     */
    class RecommendTitleHolder(
        layoutId: Int, parent: ViewGroup
    ) : LifecycleViewHolder<String>(layoutId, parent)

    class RecommendHolder(
        parent: ViewGroup
    ) : LifecycleViewHolder<DramaInfo>(R.layout.item_discover_recommend, parent) {
        val binding = ItemDiscoverRecommendBinding.bind(itemView)
        /**
         * The click listener is set once in init and reads this field, so every tap acts on the
         * item bound most recently.
         */
        var dramaInfo: DramaInfo? = null

        init {
            setOnClick(binding.root) {
                // A tap is ignored if the view's context is not a FragmentActivity or if the last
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
            // This is set before the null check, so a null bind clears the old item for clicks
            // while the views keep their old text.
            dramaInfo = data
            data?.let {
                binding.coverImage.loadWithRoundedDefault(it.coverImg)
                binding.titleText.text = it.name
                binding.descriptionText.text = it.describe
                // For example, totalEpisode 12 shows "Ep.12".
                binding.episodeText.text = "Ep.${it.totalEpisode}"
                // Only the first label is shown, and an empty label list hides the tag view.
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
