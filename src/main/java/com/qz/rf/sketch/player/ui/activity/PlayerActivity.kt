package com.qz.rf.sketch.player.ui.activity

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.EpisodeSelectListener
import bus.EventBus
import app.ui.listener.PlayerLayoutListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.qz.rf.sketch.base.base.ImmersiveActivity
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.base.data.response.EpisodeInfo
import com.qz.rf.sketch.helper.ext.linear
import com.qz.rf.sketch.player.databinding.ActivityPlayerBinding
import com.qz.rf.sketch.player.ui.adapter.EpisodePageAdapter
import com.qz.rf.sketch.player.ui.adapter.PlayerAdapter
import com.qz.rf.sketch.player.ui.viewmodel.PlayerViewModel
import kotlin.math.max

/** The player screen: one page per episode of a drama. */
class PlayerActivity : ImmersiveActivity<PlayerViewModel, ActivityPlayerBinding>() {
    /**
     * The adapter holds this activity for the screen's whole life.
     */
    val playerAdapter = PlayerAdapter(this)
    val episodePageAdapter = EpisodePageAdapter()
    private val snapHelper = PagerSnapHelper()
    private lateinit var bottomSheet: BottomSheetBehavior<View>

    /** The player's bounds on screen now and when last laid out, for the picture-in-picture hint. */
    val visibleRect = Rect()
    val sourceRect = Rect()

    /** Whether the screen may go into picture-in-picture: the current episode is playing. */
    var inPipState = false

    override fun initView(savedInstanceState: Bundle?) {
        // Missing extras read as 0.
        viewModel.playId = intent.getIntExtra("playId", 0)
        viewModel.lastEpisodeId = intent.getIntExtra("lastEpisodeId", 0)
        viewModel.skipFirstEpisode = intent.getIntExtra("skipFirstEpisode", 0)

        binding.playerList.apply {
            linear()
            adapter = playerAdapter
            addOnLayoutChangeListener(PlayerLayoutListener(this@PlayerActivity))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // A settled swipe makes the page in view the current episode.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    // No snapped page, for example an empty list, selects nothing.
                    val page = snapHelper.findSnapView(layoutManager) ?: return
                    viewModel.selectEpisode(playerAdapter.getItem(getChildAdapterPosition(page)))
                }
            })
        }
        // Makes each swipe settle on a single page, which the idle check above relies on.
        snapHelper.attachToRecyclerView(binding.playerList)

        episodePageAdapter.episodeSelection = EpisodeSelectListener(this)
        binding.episodePager.adapter = episodePageAdapter
        bottomSheet = BottomSheetBehavior.from(binding.contentLayout)
        // The sheet starts hidden; collapseBottomSheet treats hidden as the closed state.
        bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Pages bound from now on pad their bars by the system insets.
        playerAdapter.insets = insets
        return super.onApplyWindowInsets(v, insets)
    }

    override fun onRequestSuccess() {
        viewModel.dramaInfo.observe(this) {
            binding.descriptionText.text = it.describe
        }
        viewModel.episodeList.observe(this) {
            playerAdapter.submitList(it)
            // Splits episodes into sheet pages: 65 episodes give pages of 30, 30 and 5.
            episodePageAdapter.submitList(it.chunked(EPISODES_PER_PAGE))
        }
        viewModel.currentEpisode.observe(this) {
            // indexOf gives -1 for a null episode or one not in the list; then no scroll happens,
            // but -1 still reaches selectPosition.
            val position = playerAdapter.items.indexOf(it)
            if (position >= 0) binding.playerList.scrollToPosition(position)
            playerAdapter.selectPosition(position)
            // A null episode marks no episode, by id 0.
            episodePageAdapter.currentEpisodeId = it?.id ?: 0
            // The current mark may move to any page, so every page is rebound.
            episodePageAdapter.notifyDataSetChanged()
        }
        // A collect of this drama shows on the pages' collect buttons, which follow dramaInfo.
        EventBus.collectEvent.observe(this) { event ->
            val drama = viewModel.dramaInfo.value ?: return@observe
            // Skips events for other dramas and events matching the present state, so a repeated
            // event is not counted twice.
            if (event.playId != viewModel.playId || event.isCollect == drama.getIsCollect()) return@observe
            drama.isCollect = if (event.isCollect) 1 else 0
            // Clamped at zero: 0 collects with an uncollect stays 0; 12 with a collect become 13.
            drama.totalCollect = max(0, drama.totalCollect + if (event.isCollect) 1 else -1)
            // Setting the same object again still notifies every dramaInfo observer.
            viewModel.dramaInfo.value = drama
        }
    }

    /**
     * The first load and a reload both fetch the drama detail.
     */
    override fun initData() {
        viewModel.getDramaDetail()
    }

    override fun onReload() {
        viewModel.getDramaDetail()
    }

    override fun onStart() {
        super.onStart()
        // Playback follows visibility: started here, stopped in onStop.
        playerAdapter.start()
    }

    override fun onStop() {
        super.onStop()
        playerAdapter.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Holders are released after the base class has finished destroying.
        playerAdapter.destroyHolders()
    }

    /**
     * The cast is unchecked; asking for the wrong type throws ClassCastException where the result
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getViewModel(): T = viewModel as T

    /** Opens the episode sheet with the drama's description. */
    fun expandDescription() {
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** Hides the episode sheet; true when it was open. */
    fun collapseBottomSheet(): Boolean {
        // false leaves the event to the caller when the sheet is already hidden.
        if (bottomSheet.state == BottomSheetBehavior.STATE_HIDDEN) return false
        bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        return true
    }

    /** The current episode started or stopped playing. */
    fun setPlaying(playing: Boolean) {
        updatePipState(playing)
    }

    /** Lets the screen go into picture-in-picture on leaving it only while [enabled]. */
    fun updatePipState(enabled: Boolean) {
        inPipState = enabled
        // Auto-enter exists only from Android 12 (API 31) and on devices with the feature;
        // elsewhere only inPipState changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        ) {
            setPictureInPictureParams(PictureInPictureParams.Builder().setAutoEnterEnabled(enabled).build())
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Only attached pages are updated; holders not on screen keep their state.
        for (i in 0 until binding.playerList.childCount) {
            val holder = binding.playerList.getChildViewHolder(binding.playerList.getChildAt(i))
            (holder as? PlayerAdapter.PlayerHolder)?.updatePipVisibility(isInPictureInPictureMode)
        }
    }

    companion object {
        /** Episodes in one page of the episode sheet. */
        const val EPISODES_PER_PAGE = 30

        /** Opens the drama from its cover, at the episode the player finds for it. */
        fun openPlayerWithCover(context: Context, cover: View, drama: DramaInfo) = start(context, cover, drama, 0, 0)

        /** Opens the drama from the watch history, at the episode last watched. */
        fun open(context: Context, cover: View, drama: DramaInfo) = start(context, cover, drama, drama.playEpisodeId, 0)

        /**
         * Opens the drama from a playing [episode]: [from] 2 continues that episode, 1 (it has ended)
         * goes on with the next one.
         */
        fun openPlayer(context: Context, sharedView: View, drama: DramaInfo, episode: EpisodeInfo, from: Int) =
            start(context, sharedView, drama, episode.id, if (from == 1) 1 else 0)

        /**
         * from == 1 maps to skipFirstEpisode 1, and any other value to 0; openPlayerWithCover
         * passes lastEpisodeId 0.
         */
        private fun start(context: Context, shared: View, drama: DramaInfo, lastEpisodeId: Int, skipFirstEpisode: Int) {
            // A playId of 0 or below falls back to the drama's id.
            val intent = Intent(context, PlayerActivity::class.java)
                .putExtra("playId", if (drama.playId > 0) drama.playId else drama.id)
                .putExtra("lastEpisodeId", lastEpisodeId)
                .putExtra("skipFirstEpisode", skipFirstEpisode)
            // A scene transition needs an Activity; other contexts start without it.
            if (context is Activity) {
                // The shared view is matched by the transition name "cover", which must also be
                // set on the player screen's view for the animation to run.
                context.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(context, shared, "cover").toBundle())
            } else {
                // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
