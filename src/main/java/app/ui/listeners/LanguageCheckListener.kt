/*
 * Forwards a checkbox turning on to the adapter's languageListener, with the view and the position
 * fixed at construction; unchecking does nothing.
 */
package app.ui.listeners

import android.widget.CompoundButton
import com.qz.rf.sketch.player.ui.adapter.LanguageAdapter

class LanguageCheckListener(
    val adapter: LanguageAdapter,
    val position: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            adapter.languageListener?.invoke(buttonView!!, position)
        }
    }

}
