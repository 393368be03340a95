/*
 * Holds the two pages of a tab pager, a collect list at key 0 and a watch history at key 1,
 * together with a titled tab view for each. Titles, fragments and tab views share keys, so the tab
 * at a position matches the page createFragment returns there. Everything is built in init, which
 * calls requireContext on the given fragment, so that fragment must already be attached to a
 * context.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qz.rf.sketch.helper.ext.ResourceExt
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.ui.fragment.CollectListFragment
import com.qz.rf.sketch.player.ui.fragment.WatchHistoryFragment

class MyListAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val titles: SparseArray<String> = SparseArray()
    val fragments: SparseArray<Fragment> = SparseArray()

    /** The tab views, one per title, under the same keys. */
    val titleViews: SparseArray<View> = SparseArray()

    init {
        this.titles.put(0, ResourceExt.getString(R.string.my_collect_list))
        this.titles.put(1, ResourceExt.getString(R.string.watch_history))

        this.fragments.put(0, CollectListFragment().apply { arguments = Bundle() })
        this.fragments.put(1, WatchHistoryFragment().apply { arguments = Bundle() })

        // keyAt and valueAt walk the titles in key order, giving each key a centred TextView
        // showing that title.
        for (i in 0 until titles.size()) {
            titleViews.put(titles.keyAt(i), TextView(fragment.requireContext()).apply {
                text = titles.valueAt(i)
                gravity = Gravity.CENTER
                textSize = 16f
                // The selected tab reads white, the other one grey.
                setTextColor(
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                        intArrayOf(Color.WHITE, Color.GRAY)
                    )
                )
            })
        }
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size()
    }
}
