/*
 * Turns slide offsets and dialog button presses into updates on several screens. In onSlide, the
 * collect list activity fades its title bar and the search activity shifts its result list. Four
 * child fragments instead store their offset under a fixed key in the parent fragment's map, then
 * ask the parent to recompute its title alpha. onConfirm either signs out of Google before calling
 * the view model's logout, or moves the home pager to page 1, which onCancel also does for kind 1.
 */
package app.ui.listener

import android.util.Log
import callback.DialogListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.GoogleApiAvailability
import com.qz.rf.sketch.helper.util.AppLogger
import com.qz.rf.sketch.player.ui.activity.CollectListActivity
import com.qz.rf.sketch.player.ui.activity.SearchActivity
import com.qz.rf.sketch.player.ui.activity.SettingActivity
import com.qz.rf.sketch.player.ui.fragment.CollectListFragment
import com.qz.rf.sketch.player.ui.fragment.HomeDiscoverFragment
import com.qz.rf.sketch.player.ui.fragment.HomeFragment
import com.qz.rf.sketch.player.ui.fragment.HomeRecommendFragment
import com.qz.rf.sketch.player.ui.fragment.MyListFragment
import com.qz.rf.sketch.player.ui.fragment.WatchHistoryFragment
import slide.SlideListener
import kotlin.math.min

/**
 * One listener shared by several screens; kind picks the branch and target must be the matching
 * type, or the cast throws. onSlide uses 0–5, onConfirm and onCancel use 0 and 1.
 */
class SlideAndTabCallback(
    val target: Any,
    val kind: Int
) : SlideListener, DialogListener {

    override fun onSlide(slideOffset: Float) {
        when (kind) {
            0 -> {
                val binding = (target as CollectListActivity).binding
                val titleBarHeight = binding.titleBar.height.toFloat()
                // The bar height is zero before the first layout, and dividing by it would fail,
                // so the fade waits until the bar is measured.
                if (titleBarHeight > 0f) {
                    // Alpha falls linearly from 1 at offset 0 to 0 once the offset reaches the bar
                    // height. With a 100 px bar, an offset of 40 gives 0.6, and negative offsets
                    // clamp to 1.
                    val alpha = ((titleBarHeight - slideOffset) / titleBarHeight).coerceIn(0f, 1f)
                    if (binding.titleBar.alpha != alpha) {
                        binding.titleBar.alpha = alpha
                    }
                }
            }

            1 -> {
                val activity = target as SearchActivity
                val insetsBottom = activity.insets?.stableInsetBottom ?: 0
                // The list moves up by however far the offset exceeds the bottom inset, and never
                // moves down. With an inset of 48 and an offset of -100, it sits at -52.
                activity.binding.resultList.translationY = min(0f, insetsBottom + slideOffset)
            }

            2 -> {
                val fragment = target as CollectListFragment
                (fragment.parentFragment as? MyListFragment)?.let {
                    // If the fragment is not hosted in a MyListFragment, the offset is dropped.
                    // Keys 0 and 1 separate the collect and history pages in the parent's map.
                    it.pageHeights.put(0, slideOffset)
                    it.updateTitleAlpha()
                }
            }

            3 -> {
                val fragment = target as HomeDiscoverFragment
                (fragment.parentFragment as? HomeFragment)?.let {
                    it.pageOffsets.put(0, slideOffset)
                    it.updateTitleAlpha()
                }
            }

            4 -> {
                val fragment = target as HomeRecommendFragment
                (fragment.parentFragment as? HomeFragment)?.let {
                    it.pageOffsets.put(1, slideOffset)
                    it.updateTitleAlpha()
                }
            }

            else -> {   //5
                val fragment = target as WatchHistoryFragment
                (fragment.parentFragment as? MyListFragment)?.let {
                    it.pageHeights.put(1, slideOffset)
                    it.updateTitleAlpha()
                }
            }
        }
    }

    override fun onConfirm() {
        when (kind) {
            0 -> {
                AppLogger.log("GoogleAuth", Log.DEBUG, "Click logout button")
                val activity = target as SettingActivity
                val viewModel = activity.viewModel
                // Sign-out runs only if Play services become available. The completion listener
                // still calls viewModel.logout() when either step fails.
                GoogleApiAvailability.getInstance()
                    .makeGooglePlayServicesAvailable(activity)
                    .onSuccessTask {
                        GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
                    }
                    .addOnCompleteListener { viewModel.logout() }
            }

            else -> {   //1
                val fragment = target as HomeFragment
                // The !! throws if the callback fires after the fragment's view is gone.
                val binding = fragment.viewBinding!!
                binding.contentPager.setCurrentItem(1, true)
            }
        }
    }

    override fun onCancel() {
        when (kind) {
            0 -> Unit
            else -> {    //1
                val fragment = target as HomeFragment
                val binding = fragment.viewBinding!!
                binding.contentPager.setCurrentItem(1, true)
            }
        }
    }
}
