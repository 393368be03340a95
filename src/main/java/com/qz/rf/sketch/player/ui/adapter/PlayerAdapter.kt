/*
 * Shows one full-screen player page per episode in a RecyclerView, each page backed by a
 * PlayerHolder whose lifecycle drives PlayTracker. A holder registers its render on bind, acquires
 * a player on start, releases the render on stop and unregisters on destroy, all keyed by the
 * episode's play_id, id and version. Tapping the page toggles the controls, which auto-hide after
 * five seconds unless the episode is locked. The activity's picture-in-picture state follows the
 * holder at selectedPosition, and playback that ends moves the view model on to the next episode,
 * wrapping to the first.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.qz.rf.sketch.base.data.response.EpisodeInfo
import com.qz.rf.sketch.helper.base.LifecycleAdapter
import com.qz.rf.sketch.helper.base.LifecycleViewHolder
import com.qz.rf.sketch.helper.ext.ViewExt
import com.qz.rf.sketch.helper.util.AppLogger
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ItemPlayerBinding
import com.qz.rf.sketch.player.ui.activity.PlayerActivity
import com.qz.rf.sketch.player.ui.viewmodel.PlayerViewModel
import util.DimenUtil
import config.AppConfig
import app.player.PlayTracker
import app.player.PlayerAttachable

class PlayerAdapter(@JvmField val activity: PlayerActivity) : LifecycleAdapter<EpisodeInfo, PlayerAdapter.PlayerHolder>(0) {

    /**
     * Holds NO_POSITION until selectPosition picks a page.
     */
    @JvmField var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateHolder(parent: ViewGroup, viewType: Int, context: Context): RecyclerView.ViewHolder {
        return PlayerHolder(parent)
    }

    /**
     * Stores the position and makes the activity's PiP state follow that holder's playing flag;
     * NO_POSITION turns PiP off.
     */
    fun selectPosition(position: Int) {
        selectedPosition = position

        if (position == RecyclerView.NO_POSITION) {
            activity.updatePipState(false)
        } else {
            var found = false

            // More than one bound holder could report the position; the last match decides the PiP
            // state. If none is bound there, PiP is turned off.
            for (item in boundHolders) {
                if (item is PlayerHolder && item.bindingAdapterPosition == position) {
                    activity.updatePipState(item.playing)
                    found = true
                }
            }

            if (!found) {
                activity.updatePipState(false)
            }
        }
    }

    /**
     * Implements Player.Listener to hear when playback ends, and PlayerAttachable so a player can
     * be attached to and detached from this page's views.
     */
    inner class PlayerHolder(parent: ViewGroup) : LifecycleViewHolder<EpisodeInfo>(R.layout.item_player, parent), Player.Listener, PlayerAttachable {
        @JvmField val binding = ItemPlayerBinding.bind(itemView)

        /**
         * Kept as one instance so removeCallbacks can cancel an auto-hide that showControls posted
         * earlier.
         */
        @JvmField val hideRunnable = Runnable { hideControls() }

        /**
         * Read by selectPosition as the PiP state for this page.
         */
        @JvmField var playing
                = false

        /**
         * Set in onBind; the start, stop and destroy handlers read it to build their PlayTracker
         * keys, so it must be set before they run.
         */
        @JvmField var episode
                : EpisodeInfo? = null

        init {
            ViewExt.setOnClick(binding.backButton) {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            // Draws a translucent black shadow with a 3dp blur, shifted 1dp down, behind the title
            // and episode text.
            binding.titleText.paint.setShadowLayer(DimenUtil.dp(3).toFloat(), 0f, DimenUtil.dp(1).toFloat(), 0x4C000000)
            binding.episodeText.paint.setShadowLayer(DimenUtil.dp(3).toFloat(), 0f, DimenUtil.dp(1).toFloat(), 0x4C000000)

            ViewExt.setOnClick(binding.player) {
                // If collapsing the bottom sheet takes effect, the tap is spent on that and the
                // controls stay as they are.
                if (activity.collapseBottomSheet()
                ) {
                    return@setOnClick
                }

                if (binding.controllerLayout.isVisible) {
                    hideControls()
                } else {
                    showControls()
                }
            }

            ViewExt.setOnClick(binding.lockerLayout) {
                activity.collapseBottomSheet()
            }

            ViewExt.setOnClick(binding.unlockButton) {
                AppConfig.showToast("Coming Soon")
            }

            ViewExt.setOnClick(binding.advertButton) {
                AppConfig.showToast("Coming Soon")
            }

            ViewExt.setOnClick(binding.playButton) {
                episode?.available {
                    PlayTracker.togglePlayer(play_id, id, version, this@PlayerHolder, null)
                }
            }

            ViewExt.setOnClick(binding.collectButton) {
                // Asks for the opposite of the button's current selected state, which the
                // dramaInfo observer keeps in sync.
                activity.getViewModel<PlayerViewModel>().collectDrama(!it.isSelected)
            }

            ViewExt.setOnClick(binding.seriesButton) {
                activity.expandDescription()
            }

            ViewExt.setOnClick(binding.shareButton) {
                AppConfig.showToast("TODO: Share")
            }

            // Both listeners get this holder; the play button's listener also gets the adapter.
            binding.playButton.setListener(PlayerHolderStateListener(this, this@PlayerAdapter))
            binding.timelineBar.listener = PlayerHolderScrubListener(this)
        }

        /**
         * Removes the listener first, then clears all three views, so this page neither renders
         * nor reacts to a player it no longer has.
         */
        override fun detachPlayer(player: ExoPlayer) {
            player.removeListener(this)

            binding.run {
                this.player.setPlayer(null)
                playButton.setPlayer(null)
                timelineBar.player = null
            }
        }

        /**
         * Mirrors detachPlayer: the same three views get the player and this holder listens for
         * its state.
         */
        override fun attachPlayer(player: ExoPlayer) {
            player.addListener(this)

            binding.run {
                this.player.setPlayer(player)
                playButton.setPlayer(player)
                timelineBar.player = player
            }
        }

        /**
         * Active exactly while the holder's lifecycle is started.
         */
        override val isActive: Boolean
            get() = isStarted

        /**
         * Side insets go to all three layouts; the info layout keeps a fixed 24dp bottom, while
         * the time and locker layouts pad by the system bottom inset.
         */
        override fun applyWindowInsets(insets: WindowInsetsCompat) {
            val sys = insets.systemWindowInsets

            binding.infoLayout.updatePadding(sys.left, 0, sys.right, DimenUtil.dp(24))
            binding.timeLayout.updatePadding(sys.left, 0, sys.right, sys.bottom)
            binding.lockerLayout.updatePadding(sys.left, 0, sys.right, sys.bottom)
        }

        override fun onBind(info: EpisodeInfo?) {
            super.onBind(info)

            AppLogger.log("Corvin", Log.VERBOSE, "onCreate ${javaClass.simpleName}@${Integer.toHexString(hashCode())}")

            episode = info

            info?.available {
                PlayTracker.registerRender(play_id, id, version, this@PlayerHolder)
            }

            // Placeholder episodes hide the episode label and series button with INVISIBLE, so the
            // layout keeps its space.
            episode?.also {
                if (it.isPlaceHolder()) {
                    binding.run {
                        episodeText.text = null
                        episodeText.isInvisible = true
                        seriesButton.isInvisible = true
                    }
                } else {
                    binding.run {
                        episodeText.text = "EP.${it.episode}"
                        episodeText.isVisible = true
                        seriesButton.isVisible = true
                    }

                    // Locked episodes show the controls at once; showControls then posts no
                    // auto-hide, so they stay up.
                    if (!it.isUnlocked()) {
                        showControls()
                    }
                }

                // The locker is only shown for real episodes that are still locked
                binding.lockerLayout.isVisible = !it.isPlaceHolder() && !it.isUnlocked()

                updatePipVisibility(activity.isInPictureInPictureMode)
            }

            // The observer is bound to this holder's lifecycle, so updates stop once the holder is
            // destroyed.
            activity.getViewModel<PlayerViewModel>().dramaInfo.observe(this) {
                if (it == null) {
                    // Enqueuing a null request on the same target replaces any cover load still
                    // running, so a stale cover cannot land after the drama is cleared.
                    Coil.imageLoader(binding.player.coverView.context).enqueue(
                            ImageRequest.Builder(binding.player.coverView.context).apply {
                                this.data(null)
                                this.target(binding.player.coverView)
                            }.build()
                    )

                    binding.titleText.text = null
                    binding.collectButton.isSelected = false
                    binding.collectButton.text = null
                } else {
                    Coil.imageLoader(binding.player.coverView.context).enqueue(
                            ImageRequest.Builder(binding.player.coverView.context).apply {
                                this.data(it.coverImg)
                                this.target(binding.player.coverView)
                            }.build()
                    )

                    binding.titleText.text = it.name
                    binding.collectButton.isSelected = it.getIsCollect()
                    binding.collectButton.text = it.getTotalCollect()
                }
            }
        }

        /**
         * Once the holder starts, it asks PlayTracker for a player for its episode.
         */
        override fun handleStart() {
            super.handleStart()

            AppLogger.log("Corvin", Log.VERBOSE, "onStart ${javaClass.simpleName}@${Integer.toHexString(hashCode())}")

            episode?.available {
                PlayTracker.acquirePlayer(play_id, id, version, this@PlayerHolder)
            }
        }

        /**
         * Releases the render on stop but stays registered until destroy.
         */
        override fun handleStop() {
            super.handleStop()

            AppLogger.log("Corvin", Log.VERBOSE, "onStop ${javaClass.simpleName}@${Integer.toHexString(hashCode())}")

            episode?.available {
                PlayTracker.releaseRender(play_id, id, version, this@PlayerHolder)
            }
        }

        override fun handleDestroy() {
            super.handleDestroy()

            AppLogger.log("Corvin", Log.VERBOSE, "onDestroy ${javaClass.simpleName}@${Integer.toHexString(hashCode())}")

            episode?.available {
                PlayTracker.unregisterRender(play_id, id, version, this@PlayerHolder)
            }
        }

        /**
         * Example: outside PiP, an unlocked real episode with the controller visible shows the
         * time bar; a locked one keeps it INVISIBLE whatever the controller does.
         */
        fun updatePipVisibility(inPip: Boolean) {
            if (inPip) {
                binding.timeLayout.isGone = true
            } else {
                // The time bar follows the controller, but only for playable episodes
                binding.timeLayout.visibility = if (episode?.let { !it.isPlaceHolder() && it.isUnlocked() } == true) binding.controllerLayout.visibility else View.INVISIBLE
            }
        }

        /**
         * Cancels a pending auto-hide so it cannot fire again after a later show.
         */
        fun hideControls() {
            binding.controllerLayout.removeCallbacks(hideRunnable)
            binding.controllerLayout.isInvisible = true
            binding.infoLayout.isInvisible = true

            updatePipVisibility(activity.isInPictureInPictureMode)
        }

        /**
         * Removing and reposting the runnable restarts the five-second timer on every call instead
         * of stacking hides.
         */
        fun showControls() {
            binding.controllerLayout.also {
                it.removeCallbacks(hideRunnable)
                it.isVisible = true
            }

            binding.infoLayout.isVisible = true

            updatePipVisibility(activity.isInPictureInPictureMode)

            // Auto-hide only when there is no locked episode
            if (episode?.isUnlocked() != false) {
                // A null episode also passes the check above, since null != false, so it
                // auto-hides too.
                binding.controllerLayout.also { controller ->
                    controller.postDelayed(hideRunnable, 5000)
                }
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (Player.STATE_ENDED == playbackState && null != episode) {
                // Advance to the next episode, wrapping around to the first
                val nextPosition = if (bindingAdapterPosition + 1 >= itemCount) 0 else bindingAdapterPosition + 1

                // With a single item, the next position is this one, so the same episode is
                // restarted through PlayTracker instead of reselecting itself.
                if (nextPosition == bindingAdapterPosition) {
                    episode?.available {
                        PlayTracker.togglePlayer(play_id, id, version, this@PlayerHolder, true)
                    }
                } else {
                    // The switch goes through the view model, which owns episode selection, rather
                    // than touching the list directly.
                    activity.getViewModel<PlayerViewModel>().selectEpisode(getItem(nextPosition))
                }
            }
        }
    }

    /**
     * Null lists count as empty, items match by equals, and matched items always report equal
     * contents, so DiffUtil only inserts, removes and moves and never rebinds a matched item for a
     * content change.
     */
    class EpisodeDiff(val oldList: List<EpisodeInfo>?, val newList: List<EpisodeInfo>?) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newList?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList?.get(oldItemPosition) == newList?.get(newItemPosition)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return true
        }
    }
}
