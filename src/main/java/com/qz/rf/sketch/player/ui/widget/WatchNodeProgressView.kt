/*
 * Shows a watch-reward progress bar with evenly spaced node markers, today's count and a debounced
 * go-to-play button. Callers assign onGotoPlayClick and call setNodes again whenever the nodes or
 * the count change.
 */
package com.qz.rf.sketch.player.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.qz.rf.sketch.base.data.response.WatchNodeBean
import com.qz.rf.sketch.player.databinding.LayoutNodeProgressbarBinding
import com.qz.rf.sketch.player.ui.adapter.NodeAdapter
import extensions.DebounceClickListener

class WatchNodeProgressView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = LayoutNodeProgressbarBinding.inflate(LayoutInflater.from(context), this, true).apply {
        // The lambda reads onGotoPlayClick at click time, so assigning it after construction
        // works, and a null value makes the click do nothing; taps within 500 ms are dropped.
        btnGotoPlay.setOnClickListener(DebounceClickListener(500L) { onGotoPlayClick?.invoke() })
    }

    var onGotoPlayClick: (() -> Unit)? = null

    val items = mutableListOf<Any>()

    val adapter = NodeAdapter()

    /**
     * Lays the reward nodes out evenly along the bar; nodes up to current episodes show as reached
     * and current is the count watched today.
     */
    fun setNodes(nodes: List<WatchNodeBean>, current: Int) {
        // The span count equals the node count, so every node gets an equal-width cell in one row;
        // coerceAtLeast(1) keeps an empty list from giving GridLayoutManager a span count of 0.
        binding.rvNodeProgressbar.layoutManager = GridLayoutManager(context, nodes.size.coerceAtLeast(1))
        binding.rvNodeProgressbar.adapter = adapter
        adapter.completedNodeCount = current
        adapter.submitList(nodes)
        // The bar's maximum is the last node's nodeNum, so the nodes are expected in ascending
        // order; for nodes 5, 10 and 20 with current 8, the bar shows 8 of 20, and an empty list
        // gives a maximum of 0.
        binding.progressBar.max = nodes.lastOrNull()?.nodeNum ?: 0
        binding.progressBar.progress = current
        binding.tvWatchTodayCount.text = current.toString()
    }


}
