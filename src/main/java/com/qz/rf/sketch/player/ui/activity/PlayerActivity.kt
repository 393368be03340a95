package com.qz.rf.sketch.player.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.base.data.response.EpisodeInfo

/** The player screen: one page per episode of a drama. */
class PlayerActivity : AppCompatActivity() {

    companion object {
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

        private fun start(context: Context, shared: View, drama: DramaInfo, lastEpisodeId: Int, skipFirstEpisode: Int) {
            val intent = Intent(context, PlayerActivity::class.java)
                .putExtra("playId", if (drama.playId > 0) drama.playId else drama.id)
                .putExtra("lastEpisodeId", lastEpisodeId)
                .putExtra("skipFirstEpisode", skipFirstEpisode)
            if (context is Activity) {
                context.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(context, shared, "cover").toBundle())
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
