/*
 * Shows discover banners, each with a cover image, a title, a row of tags and a play button that
 * is shown only for some banners. onBind stores the bean in the holder, and the click handlers set
 * up once in init read that bean at tap time. jumpType picks the action: with 1 the play button
 * shows and parses jumpValue as a drama id to open the player, and with 2 a cover tap routes to
 * "/app/web" with jumpValue as the url. Each holder owns its own tag adapter and passes it the
 * bean's label list on every bind.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.qz.rf.sketch.base.R as BaseR
import com.qz.rf.sketch.base.data.response.DiscoverBannerBean
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.helper.base.LifecycleAdapter
import com.qz.rf.sketch.helper.base.LifecycleViewHolder
import com.qz.rf.sketch.helper.ext.ViewExt.setOnClick
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ItemDiscoverBannerBinding
import com.qz.rf.sketch.player.ui.activity.PlayerActivity
import router.Router
import com.qz.rf.sketch.helper.ext.linear

class DiscoverBannerAdapter :  LifecycleAdapter<DiscoverBannerBean, DiscoverBannerAdapter.BannerHolder>(0) {



    class BannerHolder(parent: ViewGroup) : LifecycleViewHolder<DiscoverBannerBean>(R.layout.item_discover_banner, parent) {
        val binding: ItemDiscoverBannerBinding = ItemDiscoverBannerBinding.bind(itemView)

        /**
         * Null until onBind, and both click handlers ignore taps while it is null.
         */
        var bean: DiscoverBannerBean? = null

        /**
         * One per holder, so each banner's tags live in their own list.
         */
        val tagAdapter = DiscoverBannerTagAdapter()

        init {
            setOnClick(binding.playButton) { view ->
                val activity = view.context as? FragmentActivity
                val nnBean = bean
                // jumpValue must be an integer string: "12" opens drama 12, while a value like
                // "abc" throws inside runCatching, onSuccess is skipped and nothing opens.
                if (activity != null && nnBean != null) runCatching {
                    nnBean.jumpValue.toInt()
                }.onSuccess { dramaId ->
                    val dramaInfo = DramaInfo(
                        id = dramaId,
                        name = nnBean.name,
                        label = nnBean.label,
                        coverImg = nnBean.imageUrl,
                    )
                    // The player gets the cover view and a DramaInfo built from the parsed id and
                    // the banner's name, label and image URL.
                    PlayerActivity.openPlayerWithCover(activity, binding.coverImage, dramaInfo)
                }
            }
            setOnClick(binding.coverImage) {
                val nnBean = bean
                // Only jumpType 2 reacts to a cover tap, and jumpValue is passed on as the url
                // unchanged.
                if (nnBean != null && nnBean.jumpType == 2)
                    Router.build("/app/web")
                        .withString("url", nnBean.jumpValue)
                        .withString("title", nnBean.name)
                        .navigation()
            }

            // The tag list scrolls horizontally and keeps this layout manager and adapter for the
            // holder's whole life.
            binding.tagList.linear(RecyclerView.HORIZONTAL)
            binding.tagList.adapter = tagAdapter
        }

        override fun onBind(data: DiscoverBannerBean?) {
            super.onBind(data)
            // Stored before the null check, so binding null clears the bean and turns off both
            // taps, while the views keep their old content.
            bean = data
            data?.let { nnData : DiscoverBannerBean ->
                binding.run {
                    val imageLoader = coverImage.context.imageLoader
                    // Banner covers load without rounding and use the square placeholder and error
                    // drawables.
                    val request = ImageRequest.Builder(coverImage.context)
                        .data(nnData.imageUrl)
                        .placeholder(BaseR.drawable.bg_image_default)
                        .error(BaseR.drawable.bg_image_error)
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
                    titleText.text = nnData.name
                    // Each bind replaces the tags of the banner this holder showed before.
                    tagAdapter.submitList(nnData.label)
                    // The button is shown only for jumpType 1, and its handler still parses
                    // jumpValue before it opens anything.
                    playButton.visibility = if (nnData.jumpType == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }

    /**
     * Every position gets the same holder, whatever the viewType.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int, context: Context): RecyclerView.ViewHolder {

        return BannerHolder(parent)
    }
}
