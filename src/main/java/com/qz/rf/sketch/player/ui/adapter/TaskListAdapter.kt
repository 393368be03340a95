/*
 * Multi-type task list adapter that declares view-binding holders for watch, title and list rows.
 * It also provides small function objects for its callers: one navigates to the main route, one
 * styles the list divider, and one shows a help tooltip on a title row. None of these objects is
 * invoked inside this file.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.qz.rf.sketch.base.data.response.TitleBean
import com.qz.rf.sketch.helper.util.decoration.DefaultDecoration
import com.qz.rf.sketch.helper.widget.toolTip.ToolTip
import com.qz.rf.sketch.helper.widget.toolTip.ToolTipPopup
import com.qz.rf.sketch.player.databinding.RvItemTaskListBinding
import com.qz.rf.sketch.player.databinding.RvItemTaskTitleBinding
import com.qz.rf.sketch.player.databinding.RvItemTaskWatchBinding
import util.DimenUtil
import router.Router
import com.qz.rf.sketch.helper.widget.toolTip.ToolTipBuilder
import com.qz.rf.sketch.helper.widget.toolTip.ToolTipClosePolicy

class TaskListAdapter(list: List<Any>) : BaseMultiItemAdapter<Any>(list) {

    /**
     * Keeps the generated binding so that binders reach child views through typed fields instead
     * of lookups. The two holders below follow the same pattern.
     */
    class TaskWatchVH(
        val binding: RvItemTaskWatchBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class TaskTitleVH(
        val binding: RvItemTaskTitleBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class TaskListVH(
        val binding: RvItemTaskListBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Nullable two-Int callback, so any caller has to check it for null or use a safe invoke.
     */
    var listener: ((Int, Int) -> Unit)? = null

    /**
     * Builds the "/app/main" route, fills its extras and then navigates. The extras must be set
     * before navigation() is called. This opens page 0, sub-page 0 with smooth scrolling
     * requested.
     */
    internal object OpenMainAction : () -> Unit {
        override fun invoke() {
            val navigator = Router.build("/app/main")
            val extras = navigator.extras
            extras.putInt("pageIndex", 0)
            extras.putInt("subPageIndex", 0)
            extras.putBoolean("smoothScroll", true)
            navigator.navigation()
        }

    }

    /**
     * Spaces items with transparent 26dp gaps. It adds no gap before the first item or after the
     * last one.
     */
    internal object DividerStyle : (DefaultDecoration) -> Unit {
        override fun invoke(decoration: DefaultDecoration) {
            decoration.setColor(Color.TRANSPARENT)
            decoration.startVisible = false
            decoration.endVisible = false
            decoration.size = DimenUtil.dp(26)
        }

    }

    /**
     * Click handler for a title row's help icon. titleBean must actually be a TitleBean, because
     * the cast in invoke throws on any other value, including null.
     */
    internal class TitleHelpAction(
        val adapter: TaskListAdapter,
        val titleHolder: TaskTitleVH,
        val titleBean: Any?,
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            // Takes the context from the adapter, so the adapter has to be attached when the click
            // happens.
            val context = adapter.context
            val builder = ToolTipBuilder(context).apply {
                ToolTipBuilder.anchor(this, titleHolder.binding.ivTitleHelp, DimenUtil.dp(5))
                // A null helpFile gives an empty tooltip text instead of failing.
                text = (titleBean as TitleBean).helpFile ?: ""
                closePolicy = ToolTipClosePolicy.DEFAULT
                Log.v("ToolTip", "closePolicy: $closePolicy")
                maxWidth = DimenUtil.dp(257)
                clickToDismiss = true
            }
            // Guards that the builder received an anchor point or an anchor view before a popup is
            // created from it, and throws IllegalArgumentException if it has neither.
            if (builder.anchorPoint == null && builder.anchorView == null) {
                throw IllegalArgumentException("missing anchor point or anchor view")
            }
            val popup = ToolTipPopup(context, builder)
            // Shows the popup below the same help icon that it was anchored to.
            popup.show(titleHolder.binding.ivTitleHelp, ToolTip.Gravity.BOTTOM)
        }

    }
}
