/*
 * Hosts a WebView set up for JavaScript, DOM storage, zoom without on-screen controls and UTF-8
 * text, and wraps it in a status manager so loading, error and success pages can be shown over it.
 * The constructor builds and configures the WebView, applies the optional background attribute,
 * adds it as the only child, and then registers it with LoadSirManager using a retry action that
 * reloads the page. loadUrl adds the app's query parameters, resets the status to success and
 * loads the result. destroyWebView tears the WebView down and leaves the layout empty, so no other
 * method should be called on it afterwards.
 */
package com.qz.rf.sketch.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import com.qz.rf.sketch.base.R
import com.qz.rf.sketch.helper.base.AppContextHolder
import config.AppConfig
import support.RetryAction
import status.LoadSirManager
import status.UiStatusManager
import app.locale.LocaleHelper
import widget.ChromeClient
import app.widget.WebStatusViewClient
import com.qz.rf.sketch.helper.loadsir.callback.SuccessCallback
import java.nio.charset.StandardCharsets

class WebLayout @SuppressLint("SetJavaScriptEnabled") @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val webView: WebView
    /**
     * Status manager registered around the WebView; WebStatusViewClient and loadUrl both switch
     * its pages, and hosts can reach it through this property.
     */
    val uiStatusManger: UiStatusManager

    init {
        webView = WebView(context)
        webView.settings.apply {
            javaScriptEnabled = true//完全支持JS
            //用于设置webview放大
            useWideViewPort = true
            loadWithOverviewMode = true
            blockNetworkImage = false
            setSupportZoom(true)        //支持
            builtInZoomControls = false
            setDisplayZoomControls(false)
            defaultTextEncodingName = StandardCharsets.UTF_8.name()
            // Blocks http resources inside https pages, so no plain-http script runs in a secure page.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            setDomStorageEnabled(true)
        }

        // The typed array is recycled in the finally block, so it is released even if reading the
        // color throws.
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.WebLayout,
            defStyleAttr,
            DEFAULT_FLAGS
        )
        try {
            // The background is changed only when the attribute is given; otherwise the WebView
            // keeps its default, and the white fallback is never used.
            if (a.hasValue(R.styleable.WebLayout_webBackgroundColor)) {
                val backgroundColor =
                    a.getColor(R.styleable.WebLayout_webBackgroundColor, Color.WHITE)
                webView.setBackgroundColor(backgroundColor)
            }
        } finally {
            a.recycle()
        }
        addView(webView)
        // Registration happens after addView, and its retry action reloads whatever page the
        // WebView last loaded.
        uiStatusManger = LoadSirManager.getInstance().register(webView, RetryAction { webView.reload() })
        // Any client later passed to setClient replaces this one, along with its link to the
        // status manager.
        webView.webViewClient = WebStatusViewClient(uiStatusManger)
    }

    /**
     * destroy web view and all its children web view
     */
    fun destroyWebView() {
        try {
            // Loading a blank page and switching JavaScript off first stops the current page
            // before the view is removed and destroyed.
            webView.loadUrl("about:blank")
            webView.settings.apply {
                cacheMode = WebSettings.LOAD_DEFAULT
                javaScriptEnabled = false
            }
            removeView(webView)
            webView.stopLoading()
            webView.clearHistory()
            webView.removeAllViews()
            webView.destroy()
        } catch (e: Exception) {
        }

    }

    /**
     * Returns true when the WebView stepped back in its own history; false means it had nothing to
     * go back to and the caller must handle the back press.
     */
    fun goBack(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    /**
     * Load the given URL with the app's query parameters appended.
     *
     * @param uris the URL to load into the WebView
     */
    fun loadUrl(uris: String?) {
        // A null or blank URL returns at once, leaving the status page and the WebView unchanged.
        if (uris.isNullOrBlank()) {
            return
        }
        var builder = Uri.parse(uris).buildUpon()
        // Parameters are appended after any existing query, so a URL with query a=1 becomes
        // a=1&version_code=7&device=1&package_name=... and so on through lang_shrink and uid; the
        // builder encodes each value.
        builder.appendQueryParameter("version_code", "7")
                .appendQueryParameter("device", "1")
                .appendQueryParameter("package_name", AppContextHolder.getAppContext().packageName)
                .appendQueryParameter("system_version", Build.VERSION.SDK_INT.toString())
                .appendQueryParameter("manufacturer", Build.MANUFACTURER)
                .appendQueryParameter("channel", "gi00001")
                .appendQueryParameter(
                    "lang_shrink",
                    LocaleHelper.getAppLanguage(AppContextHolder.getAppContext())
                )
        builder = builder.appendQueryParameter(
            "uid",
            AppConfig.userInfo?.uid ?: "0"
        )
        val loadUrl = builder.build().toString()
        AppConfig.log("loadUrl: $loadUrl")
        //重置为默认所有的加载状态
        uiStatusManger.showCallback(SuccessCallback::class.java)
        webView.loadUrl(loadUrl)
    }

    fun setChromeClient(chromeClient: ChromeClient){
        webView.webChromeClient = chromeClient
    }
    fun setClient(client: WebStatusViewClient){
        webView.webViewClient = client
    }


    companion object {
    @JvmField
        val DEFAULT_FLAGS = 0
    }
}
