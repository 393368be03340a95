/*
 * Shows collected dramas as rows with a cover, a title and episode progress, and in edit mode lets
 * each row be ticked into a selection kept on the adapter. Each holder keeps the DramaInfo it last
 * received in onCreate, and its click and checkbox handlers, set up once in init, read that field
 * when they fire. The checkbox listener writes to selectedIds, keyed by drama id. onCreate reads
 * selectedIds and selectAll to decide each row's tick.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import coil.transform.RoundedCornersTransformation
import com.qz.rf.sketch.base.R as BaseR
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.helper.base.LifecycleAdapter
import com.qz.rf.sketch.helper.base.LifecycleViewHolder
import com.qz.rf.sketch.helper.ext.ViewExt.setOnClick
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ItemCollectDramaBinding
import com.qz.rf.sketch.player.ui.activity.PlayerActivity
import util.DimenUtil

class CollectDramaAdapter(
    val editable: Boolean = false
) : LifecycleAdapter<DramaInfo, CollectDramaAdapter.CollectDramaHolder>() {

    /**
     * Ticked dramas keyed by their id, with the DramaInfo as value; the checkbox listener is the
     * only shown writer, and ticking the same id again just overwrites its entry.
     */
    val selectedIds: SparseArray<Any> = SparseArray()

    /**
     * When true, every row bound afterwards shows ticked whatever selectedIds holds; it is read
     * only in onCreate.
     */
    var selectAll: Boolean = false

    inner class CollectDramaHolder(
        parent: ViewGroup
    ) : LifecycleViewHolder<DramaInfo>(R.layout.item_collect_drama, parent) {

        val binding: ItemCollectDramaBinding = ItemCollectDramaBinding.bind(itemView)

        /**
         * Null until onCreate runs, and the handlers ignore taps while it is null.
         */
        var drama: DramaInfo? = null

        init {
            // Keeps the selection set in step with the checkbox
            binding.selectButton.setOnCheckedChangeListener { _, isChecked ->
                val nnDrama = drama ?: return@setOnCheckedChangeListener
                if (isChecked) {
                    selectedIds.put(nnDrama.id, nnDrama)
                } else {
                    selectedIds.remove(nnDrama.id)
                }
            }

            setOnClick(binding.root) { view ->
                if (editable) {
                    // The tap only flips the checkbox, so the listener above updates selectedIds
                    // and a row tap matches a checkbox tap.
                    binding.selectButton.apply { isChecked = isChecked.not() }
                } else {
                    // The cast yields null when the context is not a FragmentActivity, and the tap
                    // then does nothing.
                    val activity = view.context as? FragmentActivity
                    if (activity != null) {
                        drama?.let { nnDrama ->
                            PlayerActivity.openPlayerWithCover(activity, binding.coverImage, nnDrama)
                        }
                    }
                }
            }
        }

        override fun onCreate(data: DramaInfo?) {
            super.onCreate(data)
            // Assigned before the checkbox is set below, so a listener call caused by that
            // assignment records the new drama and not the one shown before.
            this.drama = data
            data?.let { drama ->
                binding.run {
                    val imageLoader = coverImage.context.imageLoader
                    val request = ImageRequest.Builder(coverImage.context)
                        .data(drama.coverImg)
                        .transformations(RoundedCornersTransformation(DimenUtil.dp(6).toFloat()))
                        .placeholder(BaseR.drawable.bg_image_default_rounded)
                        .error(BaseR.drawable.bg_image_error_rounded)
                        .crossfade(false)
                        .target(object : ImageViewTarget(coverImage) {
                            // Placeholder and error drawables fill the view, loaded images are cropped
                            override fun onStart(placeholder: Drawable?) {
                                coverImage.scaleType = ImageView.ScaleType.FIT_XY
                                super.onStart(placeholder)
                            }

                            override fun onError(error: Drawable?) {
                                coverImage.scaleType = ImageView.ScaleType.FIT_XY
                                super.onError(error)
                            }

                            override fun onSuccess(result: Drawable) {
                                coverImage.scaleType = ImageView.ScaleType.CENTER_CROP
                                super.onSuccess(result)
                            }
                        })
                        .build()
                    imageLoader.enqueue(request)
                    // The checkbox is shown only in edit mode.
                    selectButton.visibility = if (editable) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // A row is ticked if selectAll is set or its id was stored earlier, e.g. id 42
                    // put by a prior tick shows checked again.
                    selectButton.isChecked = this@CollectDramaAdapter.selectAll ||
                            this@CollectDramaAdapter.selectedIds[drama.id] != null
                    titleText.text = drama.name
                    // For latestEpisode 3 and totalEpisode 20 this reads "EP.3/EP.20".
                    progressText.text = "EP.${drama.latestEpisode}/EP.${drama.totalEpisode}"
                }
            }
        }
    }

    /**
     * There is one row type, so viewType and context are not used.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CollectDramaHolder {
        return CollectDramaHolder(parent)
    }
}
