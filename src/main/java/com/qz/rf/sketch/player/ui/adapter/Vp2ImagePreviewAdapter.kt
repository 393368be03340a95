/*
 * ViewPager2 adapter that pages through image URLs, one new ImageFragment per position, and gives
 * every page the same view listener.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qz.rf.sketch.player.ui.activity.FeedbackActivity
import com.qz.rf.sketch.player.ui.fragment.ImageFragment

class Vp2ImagePreviewAdapter(
    activity: FeedbackActivity,
    val images: List<String>,
    val listener: (View) -> Unit,
) : FragmentStateAdapter(activity) {
    /**
     * The page count follows images.size, so an empty list shows no pages.
     */
    override fun getItemCount(): Int {
        return images.size
    }

    override fun createFragment(position: Int): Fragment {
        // The position always lies in 0 until images.size, because the pager uses getItemCount
        // above.
        val img = images[position]
        val fragment = ImageFragment()
        fragment.imageUrl = img
        fragment.listener = listener
        return fragment
    }
}
