/*
 * Backs a feedback image list with the picked image Uris. While fewer than three are picked, one
 * extra slot is counted after them for the add button.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.qz.rf.sketch.player.databinding.RvItemFeedbackImageBinding

/**
 * Description: 反馈图片适配器
 */
class FeedbackImageAdapter(list: MutableList<Uri>) : BaseMultiItemAdapter<Uri>(list) {
    companion object {
        const val VIEW_TYPE_ADD = 0
    }

    /**
     * 计算图片列表数量：不足3张时 = 选择的图片 + 1个添加按钮
     */
    override fun getItemCount(items: List<Uri>): Int {
        val count = items.size

        val canAdd = count < 3

        // Two images give 3 items, the last being the add slot. Three or more give exactly the
        // image count, so the add slot disappears.
        return if (canAdd) count + 1 else count
    }

    /* ---------------------- ViewHolder ---------------------- */

    /** 插图 ViewHolder */
    class ImageVH(val binding: RvItemFeedbackImageBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    /** 添加按钮 ViewHolder */
    class AddVH(view: View) : RecyclerView.ViewHolder(view)
}
