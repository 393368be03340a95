/*
 * Shows a web page in an in-app web layout. It takes the url and title from the "url" and "title"
 * intent extras. A new intent reloads the page and retitles the activity. Back walks the page
 * history before closing, and the web view is destroyed with the activity.
 */
package com.qz.rf.sketch.player.ui.web

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.addCallback
import com.qz.rf.sketch.base.R
import com.qz.rf.sketch.base.base.BaseActivity
import com.qz.rf.sketch.base.ext.setupToolBar
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.player.databinding.ActivityWebBinding
import util.DimenUtil
import widget.ChromeClient
import app.widget.WebStatusViewClient

class WebActivity : BaseActivity<BaseViewModel, ActivityWebBinding>() {

    private var url: String? = null
    private var title: String? = null

    override fun initImmersionBar() {
        toolBar.setBackgroundResource(R.color.black)
        DimenUtil.fitTitleBar(this,toolBar)
        toolBar.setupToolBar(title ?: "", navigationIcon = R.drawable.short_icon_back, titleColor = Color.parseColor("#86909C"), onLeftClick = {
            finish()
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBar.setCenterTitle(title ?: "")
        val webClient = WebStatusViewClient(binding.webLayout.uiStatusManger)
        val chromeClient = ChromeClient(this)
        with(binding.webLayout) {
            setClient(webClient)
            setChromeClient(chromeClient)
        }

        // Nothing is loaded when the intent had no url extra.
        url?.apply {
            binding.webLayout.loadUrl(this)
        }

        onBackPressedDispatcher.addCallback {
            // Finishes only when the web layout reports that it could not go back.
            if (!binding.webLayout.goBack()) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.extras?.apply {
            // The current value is the default, so a missing key keeps the earlier url or title.
            // This matters when onNewIntent reuses the same code.
            url = getString("url",url)
            title = getString("title",title)
        }
        // Extras are read before super.onCreate, so url and title are already set for any setup
        // that runs during creation.
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.extras?.apply {
            url = getString("url",url)
            title = getString("title",title)
        }
        toolBar.setCenterTitle(title ?: "")
        url?.apply {
            binding.webLayout.loadUrl(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webLayout.destroyWebView()
    }

}
