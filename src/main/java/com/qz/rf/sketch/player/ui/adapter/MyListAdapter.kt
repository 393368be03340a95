package com.qz.rf.sketch.player.ui.adapter

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qz.rf.sketch.helper.ext.ResourceExt
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.ui.fragment.CollectListFragment
import com.qz.rf.sketch.player.ui.fragment.WatchHistoryFragment

/**
 * Titles and fragments share keys 0 and 1; add entries to both together so tab labels stay
 * aligned.
 */
class MyListAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val titles: SparseArray<String> = SparseArray()
    private val fragments: SparseArray<Fragment> = SparseArray()

    init {
        this.titles.put(0, ResourceExt.getString(R.string.my_collect_list))
        this.titles.put(1, ResourceExt.getString(R.string.watch_history))

        this.fragments.put(0, CollectListFragment().apply { arguments = Bundle() })
        this.fragments.put(1, WatchHistoryFragment().apply { arguments = Bundle() })
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the prebuilt instance; positions other than 0 and 1 return null.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size()
    }
}
