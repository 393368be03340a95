package app.ui.listeners

import android.graphics.drawable.Drawable
import coil.target.Target
import com.qz.rf.sketch.player.ui.adapter.DiscoverContentAdapter

/**
 * Puts a partition's loaded icon at the start of its title, one line high.
 */
class PartitionIconListener(private val holder: DiscoverContentAdapter.PartitionHolder) : Target {

    override fun onSuccess(result: Drawable) {
        val titleText = holder.binding.titleText
        // setCompoundDrawablesRelative draws with the drawable's own bounds, so they are set to a
        // lineHeight square first.
        val size = titleText.lineHeight
        result.setBounds(0, 0, size, size)
        titleText.setCompoundDrawablesRelative(result, null, null, null)
    }
}
