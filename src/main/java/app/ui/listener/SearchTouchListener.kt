/*
 * Hides the soft keyboard on any touch of the attached view. It returns false so the touch still
 * reaches the view's normal handling.
 */
package app.ui.listener

import android.view.MotionEvent
import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.qz.rf.sketch.player.ui.activity.SearchActivity

class SearchTouchListener(
    val activity: SearchActivity
): View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        activity.insetsController.hide(WindowInsetsCompat.Type.ime())
        return false
    }
}
