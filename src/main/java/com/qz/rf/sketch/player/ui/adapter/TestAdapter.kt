/*
 * Test list that shows each item's text on a single button per row.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.qz.rf.sketch.player.R

class TestAdapter : BaseQuickAdapter<Any, QuickViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_test, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: Any?
    ) {
        // Kotlin's toString on a null Any? returns "null", so a null item shows the literal text
        // "null".
        holder.setText(R.id.item_test_button, item.toString())
    }


}
