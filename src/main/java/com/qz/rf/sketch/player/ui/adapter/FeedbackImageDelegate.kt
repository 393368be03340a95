/*
 * Shows one picked image in the feedback image list. createViewHolder wraps the inflated binding
 * in FeedbackImageAdapter's ImageVH. onBind casts the holder back and loads the item with Coil, so
 * the item must be a Uri.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.qz.rf.sketch.player.databinding.RvItemFeedbackImageBinding
import delegate.ItemViewDelegate

class FeedbackImageDelegate : ItemViewDelegate {
    override fun createViewHolder(
        parent: ViewGroup,
        context: Context,
    ): RecyclerView.ViewHolder {
        val binding = RvItemFeedbackImageBinding.inflate(
            LayoutInflater.from(context), parent, false)
        return FeedbackImageAdapter.ImageVH(binding)
    }

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
    ) {
        val vh = holder as FeedbackImageAdapter.ImageVH
        // A null item skips loading, so a recycled holder keeps its old image. A non-Uri item
        // throws at the cast.
        item?.let {
            vh.binding.apply {
                val uri = it as Uri
                image.load(uri) {
                    // The new image fades in rather than replacing the old one at once.
                    crossfade(true)
                }
            }
        }
    }
}
