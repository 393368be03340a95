/*
 * Function object that dismisses the preview dialog on any view click.
 */
package com.qz.rf.sketch.player.ui.dialog

import android.view.View

class ImagePreviewClickListener(private val dialog: ImagePreviewDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
