/*
 * Shows a task list whose row count comes from taskCount rather than from the items, so every row
 * gets the same placeholder bonus, name and button text. Only the row position changes the action
 * button. Row 0 gets a solid rounded background and row 1 gets a rounded gradient, both built at
 * bind time. Rows 2 and up get a finished-style drawable resource and an empty label.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.noober.background.drawable.DrawableCreator
import com.qz.rf.sketch.helper.ext.ResourceExt
import com.qz.rf.sketch.player.R
import util.DimenUtil

class TaskAdapter : BaseQuickAdapter<Any, QuickViewHolder>() {

    /**
     * Defaults to 1, so only row 0, with the solid background, shows until a caller raises it.
     */
    var taskCount = 1

    /**
     * The list shows taskCount rows, whatever it holds; a change shows at the next layout, as
     * nothing is notified.
     */
    override fun getItemCount(items: List<Any>): Int {
        return taskCount
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: Any?
    ) {
        // These three texts are set on every bind, before the position branch. A recycled holder
        // that last showed an emptied later row therefore gets "Action" back when it is rebound to
        // row 0 or 1.
        holder.setText(R.id.tvTaskBonus, "+100")
        holder.setText(R.id.tvTaskName, "Task Name")
        holder.setText(R.id.btnTaskAction, "Action")
        // The position picks the button background. For example, position 0 gives the solid
        // drawable, position 1 gives the 45° gradient, and position 5 falls to the else branch.
        val drawable = when (position) {
            1 -> {
                DrawableCreator.Builder()
                    .setCornersRadius(DimenUtil.dp(16).toFloat())
                    .setGradientAngle(45)
                    .setGradientColor(
                        Color.parseColor("#00B26F"),
                        Color.parseColor("#C0E900")
                    )
                    .build()
            }
            0 -> {
                DrawableCreator.Builder()
                    .setCornersRadius(DimenUtil.dp(16).toFloat())
                    .setSolidColor(Color.parseColor("#344732"))
                    .build()
            }
            else -> {
                // This branch empties the label and sets the resource background itself, then
                // returns early so the assignment after the when block cannot overwrite it.
                holder.getViewOrNull<AppCompatButton>(R.id.btnTaskAction)?.text = ""
                holder.getViewOrNull<AppCompatButton>(R.id.btnTaskAction)?.background =
                    ResourceExt.getDrawable(R.drawable.short_bg_btn_task_finished)
                return
            }
        }
        // If the layout has no btnTaskAction view, getViewOrNull yields null and the background is
        // left unchanged.
        holder.getViewOrNull<AppCompatButton>(R.id.btnTaskAction)?.background = drawable
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // Every row uses the same layout, whatever the viewType.
        return QuickViewHolder(R.layout.rv_item_task, parent)
    }


}
