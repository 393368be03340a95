/*
 * Sets up a store screen with a black toolbar that has a back action and a "restore" text, plus a
 * tips paragraph and a two-column grid of selectable SKU items. The adapter's selectedPosition is
 * the only selection state. Both the toolbar's restore callback and the item click listener change
 * it and then rebind every item. A tap moves the selection to the tapped item, and restore moves
 * it back to DEFAULT_INDEX. The list is filled with four identical Int items, so the grid shows
 * two rows of two.
 */
package com.qz.rf.sketch.player.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.qz.rf.sketch.base.R as BaseR
import com.qz.rf.sketch.base.base.BaseActivity
import com.qz.rf.sketch.base.ext.setupToolBar
import com.qz.rf.sketch.helper.util.decoration.DividerOrientation
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ActivityStoreBinding
import com.qz.rf.sketch.player.ui.adapter.SkuAdapter
import com.qz.rf.sketch.player.ui.viewmodel.TestViewModel

import com.qz.rf.sketch.helper.ext.divider

import util.DimenUtil

class StoreActivity : BaseActivity<TestViewModel, ActivityStoreBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created together with the activity, so the toolbar callbacks and the list setup in initView
     * share this one instance and its selection.
     */
    private val skuAdapter = SkuAdapter()
    private var restoreText: TextView? = null

    override fun initImmersionBar() {
        toolBar.setBackgroundResource(BaseR.color.black)
        DimenUtil.fitTitleBar(this, toolBar)

        // The label is built in code because setupToolBar takes a view argument rather than a
        // resource; the field keeps a reference to it after setup.
        restoreText = TextView(this).apply {
            gravity = Gravity.CENTER
            text = getString(R.string.restore)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(Color.parseColor("#86909C"))

        }
        toolBar.setupToolBar(
            getString(R.string.store),
            BaseR.drawable.short_icon_back,
            Color.parseColor("#86909C"),
            restoreText,
            toolPadding = DimenUtil.dp(16),
            {
                finish()
            },
            {
                // "restore" resets the selection to the first item
                skuAdapter.selectedPosition = DEFAULT_INDEX
                // The whole range is refreshed so that whichever item was selected before is
                // rebound as unselected; with four items this covers positions 0 to 3.
                skuAdapter.notifyItemRangeChanged(DEFAULT_INDEX, skuAdapter.itemCount)
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.skuTipsContent.apply {
            text =
                "1. Streamly has free and paid content for everyone. You decide which content to unlock.\n" +
                        "2. Coins will be used to unlock paid content.\n" +
                        "3. Coin is a virtual commodity and cannot be refunded once purchased.\n" +
                        "4. Coins and bonus are equal value, 1 Coin=1 Bonus.\n" +
                        "5. The bonus will expire after X days.\n" +
                        "6. Payment successful but top-up not taking effect for an extended period? Please click \"restore\" at the top.\n" +
                        "7. If you have any questions, please contact us through the Feedback section on your Profile page."
        }
        binding.skuList.apply {
            adapter = skuAdapter
            layoutManager =
                GridLayoutManager(this@StoreActivity, 2)
            // With a GRID divider and both edge flags set, a 16dp gap sits between cells and along
            // the outer edges too; the transparent colour draws nothing in it.
            divider {
                size = DimenUtil.dp(16)
                startVisible = true
                endVisible = true
                setColor(Color.TRANSPARENT)
                orientation = DividerOrientation.GRID
            }
            this.itemAnimator?.apply {
                // A zero change duration stops every notifyItemRangeChanged call from cross-fading
                // all the cells each time the selection moves.
                this.changeDuration = 0L
            }
        }
        skuAdapter.apply {
            setOnItemClickListener { adapter, _, position ->
                (adapter as SkuAdapter).selectedPosition = position
                // The cast holds because this listener sits on skuAdapter. Rebinding all items
                // clears the old highlight without having to track the previous position.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
            submitList(listOf(1, 1, 1, 1))

        }

    }


}
