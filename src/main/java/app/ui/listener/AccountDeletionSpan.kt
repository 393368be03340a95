/*
 * A clickable text span that, when tapped, opens the in-app web route with the account deletion
 * page under the given title, and draws its text in the primary text colour.
 */
package app.ui.listener

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.ui.activity.DeregisterActivity
import router.Router

class AccountDeletionSpan(
    val activity: DeregisterActivity,
    val title: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val navigator = Router.build("/app/web")
        val extras = navigator.extras
        extras.putString("url", "https://www.vendor.example/agreement/accountDeletion/index.html")
        extras.putString("title", title)
        navigator.navigation()
    }

    /**
     * The super call applies the link colour and underline first. Only the colour is then
     * replaced, so the underline stays.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = activity.getColor(R.color.colorPrimaryText)
    }
}
