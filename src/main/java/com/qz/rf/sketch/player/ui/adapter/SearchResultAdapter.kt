/*
 * Shows one mixed search list whose items are section-title strings or DramaInfo entries.
 * getItemViewType sorts each item into one of four codes, and onCreateViewHolder maps each code to
 * a holder: title, empty placeholder, full result with tags, or compact recommendation.
 * resultCount decides where results end, so the caller sets it before binding.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.helper.base.LifecycleAdapter
import com.qz.rf.sketch.helper.base.LifecycleViewHolder
import com.qz.rf.sketch.helper.ext.ViewExt
import com.qz.rf.sketch.base.ext.loadWithRoundedDefault
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ItemSearchDramaBinding
import com.qz.rf.sketch.player.databinding.ItemSearchRecommendBinding
import com.qz.rf.sketch.player.databinding.ItemSearchTitleBinding
import com.qz.rf.sketch.player.ui.activity.PlayerActivity
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.helper.ext.linear

class SearchResultAdapter : LifecycleAdapter<Any, LifecycleViewHolder<*>>() {
    /**
     * This value is compared with raw list positions, so any title row placed before the results
     * counts toward it.
     */
    var resultCount: Int = 0

    override fun getItemViewType(position: Int, list: List<Any>): Int {
        // An out-of-range position, or an item that is neither a String nor a DramaInfo, throws
        // instead of picking a type.
        if (position < 0 || position >= list.size) throw ArrayIndexOutOfBoundsException()
        return when (val item = list[position]) {
            is String -> {
                1
            }

            is DramaInfo -> {
                // A DramaInfo with id 0 marks the empty row wherever it sits. Otherwise position
                // decides: with resultCount 4, a drama at position 2 gets code 3 and one at
                // position 5 gets code 4.
                when {
                    item.id == 0 -> 2
                    position < resultCount -> 3
                    else -> 4
                }
            }

            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): LifecycleViewHolder<*> {
        // These codes must stay in step with getItemViewType; an unknown code throws.
        return when (viewType) {
            1 -> SearchTitleHolder(parent)
            2 -> EmptyResultHolder(R.layout.item_search_empty, parent)
            3 -> DramaResultHolder(parent)
            4 -> DramaRecommendHolder(parent)
            else -> throw IllegalArgumentException()
        }
    }

    class SearchTitleHolder(parent: ViewGroup) :
        LifecycleViewHolder<String>(R.layout.item_search_title, parent) {
        private val binding: ItemSearchTitleBinding = ItemSearchTitleBinding.bind(itemView)

        override fun onCreate(itemData: String?) {
            super.onCreate(itemData)

            binding.rootView.text = itemData
        }
    }

    /**
     * Inflates the empty layout and binds nothing, so the id-0 DramaInfo only selects this row.
     */
    class EmptyResultHolder(itemLayout: Int, parent: ViewGroup) :
        LifecycleViewHolder<DramaInfo>(itemLayout, parent)

    class DramaResultHolder(parent: ViewGroup) :
        LifecycleViewHolder<DramaInfo>(R.layout.item_search_drama, parent) {
        private val binding: ItemSearchDramaBinding = ItemSearchDramaBinding.bind(itemView)
        private var dramaInfo: DramaInfo? = null
        private val tagAdapter: DramaTagAdapter = DramaTagAdapter()

        /**
         * The listener is set once per holder and reads dramaInfo at tap time, so it opens the
         * drama bound last. A tap does nothing while no drama is bound or when the view's context
         * is not a FragmentActivity.
         */
        init {
            ViewExt.setOnClick(binding.rootView) { view ->
                val activity = view.context
                val data = dramaInfo

                if (activity is FragmentActivity && data != null) {
                    PlayerActivity.openPlayerWithCover(
                        activity,
                        binding.coverImage,
                        data
                    )
                }
            }

            // The tag list keeps one horizontal adapter for the holder's lifetime, and each bind
            // only submits a new list.
            binding.tagList.linear(RecyclerView.HORIZONTAL)
            binding.tagList.adapter = tagAdapter
        }

        override fun onCreate(itemData: DramaInfo?) {
            super.onCreate(itemData)

            dramaInfo = itemData

            // A null item clears dramaInfo but leaves the cover, texts and tags from the previous
            // bind.
            itemData?.let {
                binding.coverImage.loadWithRoundedDefault(itemData.coverImg)
                binding.titleText.text = itemData.name
                binding.descriptionText.text = itemData.describe

                tagAdapter.submitList(itemData.label)
            }
        }
    }

    class DramaRecommendHolder(parent: ViewGroup) :
        LifecycleViewHolder<DramaInfo>(R.layout.item_search_recommend, parent) {
        private val binding: ItemSearchRecommendBinding =
            ItemSearchRecommendBinding.bind(itemView)
        private var dramaInfo: DramaInfo? = null

        init {
            // Same tap rule as the result row; this compact row binds only cover and title.
            ViewExt.setOnClick(binding.rootView) { view ->
                val activity = view.context
                val data = dramaInfo

                if (activity is FragmentActivity && data != null) {
                    PlayerActivity.openPlayerWithCover(
                        activity,
                        binding.coverImage,
                        data
                    )
                }
            }
        }

        override fun onCreate(itemData: DramaInfo?) {
            super.onCreate(itemData)

            dramaInfo = itemData

            itemData?.let {
                binding.coverImage.loadWithRoundedDefault(itemData.coverImg)
                binding.titleText.text = itemData.name
            }
        }
    }
}
