package extensions

import android.view.View
import com.qz.rf.sketch.helper.ext.NoRepeatClickListener

/**
 * A click listener that ignores clicks within ms of the last one it passed to action.
 */
class DebounceClickListener(ms: Long, action: (View) -> Unit) : View.OnClickListener {
    /**
     * The listener wraps the action and drops repeats within ms.
     */
    private val listener = NoRepeatClickListener(ms, action)

    override fun onClick(v: View) = listener(v)
}
