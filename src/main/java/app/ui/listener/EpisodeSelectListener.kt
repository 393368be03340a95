package app.ui.listener

import com.chad.library.adapter4.BaseQuickAdapter
import com.qz.rf.sketch.base.data.response.EpisodeInfo
import com.qz.rf.sketch.player.ui.activity.PlayerActivity

/**
 * A tap on an episode in the episode sheet: that episode becomes the current one.
 */
class EpisodeSelectListener(val activity: PlayerActivity) : (BaseQuickAdapter<EpisodeInfo, *>, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<EpisodeInfo, *>, position: Int) {
        // The item is read at tap time, so position must index the adapter's current list.
        activity.viewModel.selectEpisode(adapter.getItem(position))
    }
}
