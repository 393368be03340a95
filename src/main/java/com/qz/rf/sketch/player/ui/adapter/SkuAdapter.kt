/*
 * Binds coin package rows whose texts all come from the row position, not the item. The background
 * marks whether the row is selectedPosition, and a change to that field shows only on rows bound
 * afterwards.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.qz.rf.sketch.helper.ext.ResourceExt
import com.qz.rf.sketch.player.R

class SkuAdapter : BaseQuickAdapter<Any, QuickViewHolder>() {
    var selectedPosition = 0

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.rv_item_sku, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Any?) {
        val vSkuBg = holder.getViewOrNull<View>(R.id.v_sku_bg)
        if (selectedPosition == position) {
            vSkuBg?.background = ResourceExt.getDrawable(R.drawable.layer_bg_sku_selected)
        } else {
            vSkuBg?.background = ResourceExt.getDrawable(R.drawable.layer_bg_sku_default)
        }

        // For position 2 the row reads 3000 coins, +300 Bonus and +30%, and the price is the
        // Double 30 plus 0.99.
        holder.setText(
            R.id.tv_sku_name,
            "${(position + 1) * 1000}"
        )
        holder.setText(
            R.id.tv_sku_price,
            "\$${(position + 1) * 10 + 0.99}"
        )
        holder.setText(
            R.id.tv_sku_gift,
            "+${(position + 1) * 100} Bonus"
        )
        holder.setText(
            R.id.tv_sku_unit,
            "Coins"
        )
        holder.setText(
            R.id.tv_sku_event,
            "+${(position + 1) * 10}%"
        )
        // Row 0 replaces the percentage with the popular label, so it never shows +10%.
        if (position == 0) {
            holder.setText(
                R.id.tv_sku_event,
                ResourceExt.getString(R.string.popular)
            )
        }
    }
}
