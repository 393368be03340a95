/*
 * Deletes the clicked row's image from the feedback activity's selection, using the adapter
 * position directly as the list index, and notifies the adapter of that single removal.
 */
package app.ui.listener

import android.net.Uri
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.qz.rf.sketch.player.ui.activity.FeedbackActivity

class FeedbackItemRemoveListener(
    val activity: FeedbackActivity
) : BaseQuickAdapter.OnItemChildClickListener<Uri> {

    override fun onItemClick(adapter: BaseQuickAdapter<Uri, *>, view: View, position: Int) {
        activity.selectedUris.removeAt(position)
        activity.imageAdapter?.notifyItemRemoved(position)
    }
}
