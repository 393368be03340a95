/*
 * A clickable span for the legal links on the login screen. It recolors the link text, and a tap
 * opens the web route with the terms of service for index 0 or the privacy policy for any other
 * index.
 */
package app.login

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.login.LoginActivity
import router.Router

class TermsClickSpan(val activity: LoginActivity, val index: Int) :
    ClickableSpan() {

    /**
     * Both branches first keep the default link styling from super and then replace only the text
     * color, so super must run before the color is set.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (index) {
            0 -> {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#86909C")
            }

            else -> {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#86909C")
            }

        }


    }

    override fun onClick(widget: View) {
        when (index) {
            0 -> {
                // The url and title extras are filled in on the navigator before navigation() is
                // called, so the opened page receives both.
                val navigator = Router.build("/app/web")
                val extras = navigator.extras
                extras.putString("url", "https://www.app.example/agreement/termsService/index.html")
                extras.putString("title", activity.getString(R.string.terms_of_service))
                navigator.navigation()
            }

            else -> {
                val navigator = Router.build("/app/web")
                val extras = navigator.extras
                extras.putString("url", "https://www.app.example/agreement/privacyPolicy/index.html")
                extras.putString("title", activity.getString(R.string.privacy_policy))
                navigator.navigation()
            }
        }
    }
}
