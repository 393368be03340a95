/*
 * Passes a row click to the adapter's languageListener unless the row's shrink equals
 * currentLanguage ignoring case, so tapping the current language does nothing.
 */
package app.ui.listeners

import android.view.View
import com.qz.rf.sketch.base.data.response.LanguageConfig
import com.qz.rf.sketch.player.ui.adapter.LanguageAdapter

class LanguageClickListener(
    val adapter: LanguageAdapter,
    val data: LanguageConfig?,
    val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (adapter.currentLanguage.uppercase() == data?.shrink?.uppercase()) {
            return
        }
        adapter.languageListener?.invoke(v!!, position)
    }

}
