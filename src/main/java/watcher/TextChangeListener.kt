package watcher

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that hands the text to [action] after each change.
 */
class TextChangeListener(private val action: (Editable) -> Unit) : TextWatcher {

    /**
     * Left empty, because only the text after a change is passed on.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        action(s)
    }
}
