/*
 * Binds home-feed recommendation items to video cards whose playback goes through PlayTracker,
 * keyed by each bean's playId, id and version. Each VideoHolder registers as a render on bind,
 * acquires a player on start, releases its render on stop and unregisters on destroy. attachPlayer
 * connects the surface, play button and timeline to a given ExoPlayer and listens to it, and
 * detachPlayer undoes each step. Collect state on the card follows app-wide collect events, and a
 * finished video opens PlayerActivity.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import app.player.PlayTracker
import app.player.PlayerAttachable
import bus.EventBus
import coil.load
import com.qz.rf.sketch.base.data.response.HomeRecommendBean
import com.qz.rf.sketch.helper.base.LifecycleAdapter
import com.qz.rf.sketch.helper.base.LifecycleViewHolder
import com.qz.rf.sketch.helper.ext.ViewExt.setOnClick
import com.qz.rf.sketch.helper.ext.ResourceExt.getString
import com.qz.rf.sketch.helper.util.AppLogger
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ItemVideoBinding
import com.qz.rf.sketch.player.ui.viewmodel.HomeRecommendViewModel
import kotlin.math.max
import com.qz.rf.sketch.player.ui.activity.PlayerActivity
import config.AppConfig.showToast

class HomeRecommendAdapter(
    val viewModel: HomeRecommendViewModel
) : LifecycleAdapter<HomeRecommendBean, HomeRecommendAdapter.VideoHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VideoHolder {
        // The holder passes R.layout.item_video and parent to its base class, so context and
        // viewType are not used here.
        return VideoHolder(parent)
    }

    inner class VideoHolder(parent: ViewGroup) :
        LifecycleViewHolder<HomeRecommendBean>(R.layout.item_video, parent), Player.Listener,
        PlayerAttachable {
        val binding by lazy { ItemVideoBinding.bind(itemView) }
        @JvmField var playing = false
        @JvmField var scrubbing = false
        var autoPlay = false
        /**
         * Stays null until onBind. Click handlers, lifecycle callbacks and the collect observer
         * all read it, so they act on the item bound last.
         */
        var bean: HomeRecommendBean? = null

        init {
            setOnClick(binding.player) {
                // The last argument here is null, while ScrubPositionChangeAction passes true to
                // the same togglePlayer call.
                bean?.available { PlayTracker.togglePlayer(playId, id, version, this@VideoHolder, null) }
            }
            setOnClick(binding.collectButton) { view ->
                bean?.available { viewModel.collectDrama(this, !view.isSelected) }
            }
            setOnClick(binding.seriesButton) { view ->
                val context = view.context
                // Outside a FragmentActivity the tap does nothing.
                if (context is FragmentActivity) {
                    bean?.run {
                        // The last argument is 2 for this button and 1 in onPlaybackStateChanged.
                        // The other arguments are the same.
                        PlayerActivity.openPlayer(
                            context,
                            binding.player,
                            getDramaInfo(),
                            getEpisodeInfo(),
                            2
                        )
                    }
                }
            }
            setOnClick(binding.shareButton) {
                //todo
                showToast("TODO: Share")
            }
            binding.playButton.setListener(HomeVideoVisibilityListener(this@VideoHolder))
            binding.timelineBar.listener = HomeVideoScrubListener(this@VideoHolder)
        }

        override fun detachPlayer(player: ExoPlayer) {
            // Removing the listener first stops this card getting callbacks, such as STATE_ENDED,
            // from a player it no longer shows.
            player.removeListener(this)
            binding.player.setPlayer(null)
            binding.playButton.setPlayer(null)
            binding.timelineBar.player = null
        }

        override fun attachPlayer(player: ExoPlayer) {
            // This mirrors detachPlayer: the same four bindings get player instead of null.
            player.addListener(this)
            binding.player.setPlayer(player)
            binding.playButton.setPlayer(player)
            binding.timelineBar.player = player
        }

        /**
         * Reports the started state of the LifecycleViewHolder.
         */
        override val isActive: Boolean
            get() = isStarted

        override fun onBind(bean: HomeRecommendBean?) {
            super.onBind(bean)
            AppLogger.log("Velro", Log.VERBOSE, "onCreate ${javaClass.simpleName}@${Integer.toHexString(hashCode())}")
            this.bean = bean
            // Registration runs on every bind. handleDestroy unregisters with the keys of whatever
            // bean is held at that time.
            this.bean?.available { PlayTracker.registerRender(playId, id, version, this@VideoHolder) }
            this.bean?.run {
                binding.player.coverView.load(coverImg)
                binding.titleText.text = name
                binding.episodeText.text = getString(R.string.episode_index, episode)
                binding.collectButton.text = getTotalCollect()
                binding.collectButton.isSelected = getIsCollect()
            }
            // Keep the collect state in sync with collect events for the same drama
            EventBus.collectEvent.observe(this@VideoHolder) {
                this@VideoHolder.bean?.available {
                    when {
                        it.playId != playId -> return@available
                        it.isCollect == getIsCollect() -> return@available
                    }
                    isCollect = if (it.isCollect) 1 else 0
                    totalCollect += if (it.isCollect) 1 else -1
                    // For example, totalCollect 5 plus an uncollect event gives 4. A count of 0
                    // would drop to -1, but max keeps it at 0.
                    totalCollect = max(0, totalCollect)
                    binding.collectButton.text = getTotalCollect()
                    binding.collectButton.isSelected = getIsCollect()
                }
            }
        }

        override fun handleDestroy() {
            super.handleDestroy()
            AppLogger.log("Velro", Log.VERBOSE, "onDestroy ${javaClass.simpleName}@${Integer.toHexString(hashCode())}")
            bean?.available { PlayTracker.unregisterRender(playId, id, version, this@VideoHolder) }
        }

        override fun handleStart() {
            super.handleStart()
            AppLogger.log("Velro", Log.VERBOSE, "onStart ${javaClass.simpleName}@${Integer.toHexString(hashCode())}")
            // handleStop releases the render under the same three keys.
            bean?.available { PlayTracker.acquirePlayer(playId, id, version, this@VideoHolder) }
        }

        override fun handleStop() {
            super.handleStop()
            AppLogger.log("Velro", Log.VERBOSE, "onStop ${javaClass.simpleName}@${Integer.toHexString(hashCode())}")
            bean?.available { PlayTracker.releaseRender(playId, id, version, this@VideoHolder) }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            val context = itemView.context
            // Only the end of playback is acted on, and only when the context is a
            // FragmentActivity.
            if (Player.STATE_ENDED == playbackState && context is FragmentActivity) {
                bean?.run {
                    PlayerActivity.openPlayer(
                        context,
                        binding.player,
                        getDramaInfo(),
                        getEpisodeInfo(),
                        1
                    )
                }
            }
        }
    }
}
