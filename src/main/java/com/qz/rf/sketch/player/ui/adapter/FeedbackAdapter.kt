/*
 * Binds FeedbackBean rows through a view binding inflated for each holder and shows the content,
 * the time, an avatar and a reply control. Status 1 makes the control enabled, with a "view reply"
 * string and a tinted forward arrow; any other status disables it and removes the drawable. Both
 * branches set every property they touch, so a recycled row never keeps the state of its previous
 * item.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.qz.rf.sketch.base.R as BaseR
import com.qz.rf.sketch.base.data.response.FeedbackBean
import com.qz.rf.sketch.helper.ext.toDrawable
import com.qz.rf.sketch.helper.ext.toResString
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.RvItemFeedbackBinding
import util.dp

class FeedbackAdapter : BaseQuickAdapter<FeedbackBean, FeedbackAdapter.FeedbackVH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): FeedbackVH {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        val binding = RvItemFeedbackBinding.inflate(LayoutInflater.from(context), parent, false)
        return FeedbackVH(binding)
    }

    class FeedbackVH(val binding: RvItemFeedbackBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: FeedbackVH,
        position: Int,
        item: FeedbackBean?
    ) {
        /**
         * A null item leaves the row exactly as it was last bound.
         */
        item?.let {
            holder.binding.apply {
                feedbackContent.text = it.content
                feedbackTime.text = it.createTime
                avatar.load("") {
                    crossfade(true)
                    // The same drawable serves as both the placeholder and the error image.
                    placeholder(BaseR.drawable.short_img_pre_avatar)
                    error(BaseR.drawable.short_img_pre_avatar)
                }

                if (it.status == 1) {
                    viewReply.text = R.string.feedback_view_reply.toResString()
                    val drawable = BaseR.drawable.short_icon_mine_forward.toDrawable()
                    drawable?.setTint(Color.parseColor("#96EF26"))
                    // setCompoundDrawables uses the drawable's own bounds, so they are set here to
                    // a 15dp square; without them the arrow would not be drawn at that size.
                    drawable?.setBounds(0, 0, 15.dp, 15.dp)
                    viewReply.setCompoundDrawables(null, null, drawable, null)
                    viewReply.isEnabled = true
                } else {
                    viewReply.text = R.string.wait_feedback_reply.toResString()
                    // Clears any arrow left from an earlier status-1 item bound to this recycled
                    // holder.
                    viewReply.setCompoundDrawables(null, null, null, null)
                    viewReply.isEnabled = false
                }

                if (it.picStr.isNullOrEmpty()) {
                    // Rows whose picStr is null or empty have their image list's adapter removed,
                    // which leaves that list empty.
                    feedbackImages.adapter = null
                }
            }
        }
    }
}
