/*
 * Supplies the add-image cell of the feedback image list. createViewHolder inflates its layout and
 * hands only the root layout to FeedbackImageAdapter's AddVH.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.player.databinding.RvItemFeedbackImageAddBinding
import delegate.ItemViewDelegate

class FeedbackImageAddDelegate : ItemViewDelegate {
    override fun createViewHolder(parent: ViewGroup, context: Context): RecyclerView.ViewHolder {
        val binding = RvItemFeedbackImageAddBinding.inflate(LayoutInflater.from(context), parent, false)
        return FeedbackImageAdapter.AddVH(binding.rootLayout)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        // The cast needs an AddVH; any other holder throws ClassCastException.
        val vh = holder as FeedbackImageAdapter.AddVH
        item?.let {
            val uri = it as Uri
        }
    }
}
