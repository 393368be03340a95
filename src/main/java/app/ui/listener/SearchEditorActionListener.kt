/*
 * Treats any editor action from the search field, whatever its id or key event, as a submit: it
 * hides the soft keyboard, calls the activity's onReload, and consumes the event.
 */
package app.ui.listener

import android.view.KeyEvent
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import com.qz.rf.sketch.player.ui.activity.SearchActivity

class SearchEditorActionListener(
    val activity: SearchActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        activity.insetsController.hide(WindowInsetsCompat.Type.ime())
        activity.onReload()
        return true
    }
}
