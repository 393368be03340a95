/*
 * Renders each banner tag string as one text item, and DiscoverBannerAdapter gives each banner
 * holder its own instance fed with that banner's labels.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.helper.base.LifecycleAdapter
import com.qz.rf.sketch.helper.base.LifecycleViewHolder
import com.qz.rf.sketch.player.R

class DiscoverBannerTagAdapter : LifecycleAdapter<String, DiscoverBannerTagAdapter.BannerTagHolder>(0) {


    class BannerTagHolder(layout: Int, parent: ViewGroup) : LifecycleViewHolder<String>(layout, parent) {
        override fun onBind(data: String?) {
            super.onBind(data)
            // Writes the tag, which may be null, into the item's tagText view.
            setText(R.id.tagText, data)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int, context: Context): RecyclerView.ViewHolder {
        return BannerTagHolder(R.layout.item_discover_banner_tag, parent)
    }
}
