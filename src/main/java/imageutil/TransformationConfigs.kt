package imageutil

import android.graphics.Bitmap

/** The bitmap configs that transformations can work on. */
object TransformationConfigs {
    /**
     * Other configs are not in this set.
     */
    val supported = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}
