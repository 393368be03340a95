package com.qz.rf.sketch.base.ext

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.qz.rf.sketch.base.R

/**
 * Loads url into this view with its corners rounded by radius dp; the rounded placeholder shows
 * while loading and the rounded error art when the load fails.
 */
fun ImageView.loadWithRoundedDefault(url: String?, radius: Int = 8) {
    // radius is in dp and is scaled by density. Example: 8 dp at density 2.75 gives 22 px.
    val request = ImageRequest.Builder(context)
        .data(url)
        .transformations(RoundedCornersTransformation(radius * resources.displayMetrics.density))
        .placeholder(R.drawable.bg_image_default_rounded)
        .error(R.drawable.bg_image_error_rounded)
        .target(RoundedDefaultImageViewTarget(this))
        .apply(RoundedDefaultRequestConfig)
        .build()
    // Enqueued, not awaited. The view updates when the load ends.
    context.imageLoader.enqueue(request)
}
