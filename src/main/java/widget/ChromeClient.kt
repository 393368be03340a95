package widget

import android.app.Activity
import android.webkit.WebChromeClient

/**
 * The chrome client of a screen's web page.
 */
open class ChromeClient(val activity: Activity) : WebChromeClient()
