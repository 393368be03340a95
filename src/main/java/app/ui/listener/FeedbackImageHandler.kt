/*
 * Handles taps on the feedback image grid, and the image picker's result, for FeedbackActivity.
 * Tapping the add cell launches a multi-select picker through the activity's result launcher. The
 * picked images come back through onActivityResult, which adds them to activity.selectedUris
 * within a limit of three and notifies the activity's image adapter. Tapping any other cell opens
 * an ImagePreviewDialog that pages through the current selection, starting at the tapped position,
 * with a page label that follows swipes.
 */
package app.ui.listener

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter4.BaseQuickAdapter
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.ui.activity.FeedbackActivity
import com.qz.rf.sketch.player.ui.adapter.FeedbackImageAdapter
import com.qz.rf.sketch.player.ui.adapter.Vp2ImagePreviewAdapter
import com.qz.rf.sketch.player.ui.dialog.ImagePreviewDialog
import config.AppConfig.showToast

class FeedbackImageHandler(
    val activity: FeedbackActivity
) : BaseQuickAdapter.OnItemClickListener<Uri>, ActivityResultCallback<ActivityResult> {

    override fun onClick(
        adapter: BaseQuickAdapter<Uri, *>,
        view: View,
        position: Int
    ) {
        // The add cell is recognised by its view type; every other cell is treated as an already
        // selected image.
        if (adapter.getItemViewType(position) == FeedbackImageAdapter.VIEW_TYPE_ADD) {
            val intent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            val mimeTypes = arrayOf("image/jpeg", "image/png", "image/jpg")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

            // The picker's answer arrives later, through the callback registered with this
            // launcher, not as a return value here.
            activity.resultLauncher.launch(intent)
        } else {
            // Preview pages are built from string forms of the current selection, so the page
            // count equals selectedUris.size.
            val uriStringList = activity.selectedUris.map { it.toString() }
            val dialog = ImagePreviewDialog(activity)

            dialog.viewPager.value?.let {
                val adapter = Vp2ImagePreviewAdapter(activity, uriStringList, dialog.itemClickListener)
                it.adapter = adapter
            }

            dialog.indexText.value?.let {
                // This first label is for page 1. It is overwritten below once the dialog jumps to
                // the tapped position.
                val content = dialog.context.resources.getString(R.string.index_and_count, 1, uriStringList.size)
                it.text = content
            }

            // Keeps the index text in sync with the shown page
            dialog.viewPager.value?.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(page: Int) {
                        dialog.indexText.value?.text = dialog.context.resources.getString(
                            R.string.index_and_count,
                            page + 1,
                            uriStringList.size
                        )
                    }
                }
            )
            // The jump is not animated. With three images and position 2, the label below reads
            // index 3 of count 3, taking the count from the pager's adapter.
            dialog.viewPager.value?.setCurrentItem(position, false)
            dialog.indexText.value?.let {
                val content = dialog.context.resources.getString(
                    // 下标从1开始
                    R.string.index_and_count,
                    position + 1,
                    dialog.viewPager.value?.adapter?.itemCount ?: 0
                )
                it.text = content
            }
            dialog.showDialog()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // Nothing changes when the picker is cancelled or returns no intent.
        if (result.resultCode == Activity.RESULT_OK) {// 设置图片
            val data = result.data
            if (data != null) {
                val newSelectedUris: ArrayList<Uri> = arrayListOf()
                // A multiple selection arrives in clipData, while a single pick may arrive only as
                // data.data.
                if (data.clipData != null) {
                    val clipData = data.clipData!!
                    val count = clipData.itemCount
                    for (i in 0 until count) {
                        val imageUri = data.clipData!!.getItemAt(i).uri
                        newSelectedUris.add(imageUri)
                    }
                } else {
                    newSelectedUris.add(data.data!!)
                }

                // Read before the list grows, so the rows that existed are refreshed and the rest are
                // announced as inserted.
                val originalItemCount = activity.imageAdapter?.itemCount ?: 1

                // The whole batch is rejected if the total would pass three. With two images
                // already selected, picking two more gives four, so the warning is shown and
                // nothing is added.
                if (newSelectedUris.size > 3 ||
                    activity.selectedUris.size + newSelectedUris.size > 3
                ) {
                    val warning = activity.getString(R.string.feedback_image_count_warning)
                    showToast(warning)
                } else {
                    activity.selectedUris.addAll(newSelectedUris)
                    // Existing rows are refreshed, and the growth in item count is announced as
                    // inserted at the old end. For example, going from 2 rows to 4 inserts 2 at
                    // position 2.
                    activity.imageAdapter?.notifyItemRangeChanged(0, originalItemCount)
                    activity.imageAdapter?.let { it.notifyItemRangeInserted(originalItemCount, it.itemCount - originalItemCount) }
                }
            }
        }
    }
}
