/*
 * Drives a status layout from a WebView's page lifecycle. A page start shows the configured
 * loading callback, and a main-frame error shows the error callback with the error's description.
 * A finish shows success unless an error was seen. errorOccurred links these calls and is reset at
 * every start.
 */
package app.widget

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import config.AppConfig
import status.LoadSirManager
import status.UiStatusManager
import com.qz.rf.sketch.helper.R
import com.qz.rf.sketch.helper.loadsir.callback.SuccessCallback

open class WebStatusViewClient(private val uiStatusManger: UiStatusManager) : WebViewClient() {

    /**
     * Set only by main-frame errors and cleared in onPageStarted, so a finish that follows a
     * failure leaves the error screen up.
     */
    var errorOccurred: Boolean = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        AppConfig.log("onPageFinished: $url")
        if (errorOccurred) {
            return
        }
        uiStatusManger.loadLayout.showCallback(SuccessCallback::class.java)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        AppConfig.log("onPageStarted: $url")
        errorOccurred = false
        val current = LoadSirManager.getInstance().config.loadingCallback.javaClass
        uiStatusManger.showCallback(current)
    }

    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        AppConfig.log("onReceivedError: " + error?.description)
        // Failures of subresources such as images or scripts are only logged and leave the page
        // status alone.
        if (request?.isForMainFrame == true) {
            errorOccurred = true
            val callback = LoadSirManager.getInstance().config.errorCallback
            val current = callback.javaClass
            val manager = uiStatusManger.loadLayout
            manager.run {
                // Registers a hook that puts the error description into tv_message when that view
                // exists; it is set before showCallback below.
                setCallBack(current) { _, rootView ->
                    rootView.findViewById<TextView?>(R.id.tv_message)?.text = error?.description
                }
            }
            uiStatusManger.showCallback(current)
        }
    }

}
