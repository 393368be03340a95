/*
 * Supplies the four pages of a ViewPager2 host. Positions 0 and 2 come from the router by path,
 * and 1 and 3 are built directly with empty argument bundles. All four are made once in init and
 * kept in a SparseArray, so createFragment returns the same instance for a position each time.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qz.rf.sketch.player.ui.fragment.MineFragment
import com.qz.rf.sketch.player.ui.fragment.MyListFragment
import router.Router

internal class MainAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    private val fragments: SparseArray<Fragment>

    init {
        this.fragments = SparseArray()
        this.fragments.put(
            0,
            Router.build("/app/home").navigation(null, -1) as Fragment
        )
        this.fragments.put(1, MyListFragment().apply { arguments = Bundle() })
        this.fragments.put(
            2,
            Router.build("/app/rewards").navigation(null, -1) as Fragment
        )
        this.fragments.put(3, MineFragment().apply { arguments = Bundle() })
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size()
    }
}
