/*
 * Forwards any click to onBack, passing the toolbar rather than the clicked view.
 */
package app.toolbar

import android.view.View
import com.qz.rf.sketch.base.widget.CustomToolBar

class BackClickListener(
    val onBack: (View) -> Unit,
    val toolBar: CustomToolBar,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        onBack(toolBar)
    }
}
