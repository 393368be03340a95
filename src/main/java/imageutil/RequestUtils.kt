package imageutil

import android.widget.ImageView
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.ViewSizeResolver
import coil.target.ViewTarget

object RequestUtils {
    /** Whether the image may be decoded at another size than asked: automatic precision allows it for an image view sized by itself. */
    fun allowInexactSize(request: ImageRequest): Boolean = when (request.precision) {
        // Exact precision never allows another size.
        Precision.EXACT -> false
        Precision.INEXACT -> true
        // Automatic precision allows another size only when an ImageView target is sized by its
        // own view.
        Precision.AUTOMATIC -> {
            val target = request.target
            val resolver = request.sizeResolver
            // The resolver must measure the same view object as the target.
            target is ViewTarget<*> && target.view is ImageView && resolver is ViewSizeResolver<*> && resolver.view === target.view
        }
    }
}
