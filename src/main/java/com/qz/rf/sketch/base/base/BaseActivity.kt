/*
 * Base activity that adds a shared title bar, applies the app language to the base context before
 * it is attached, sets a themed window background, and reloads on refresh events.
 * attachBaseContext calls updateLocale before super, and onCreate reads the window background
 * before super.onCreate. Refresh events that arrive while the activity is not resumed are held in
 * refreshPending until onResume.
 */
package com.qz.rf.sketch.base.base

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import app.locale.AppLocales
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.qz.rf.sketch.base.R
import com.qz.rf.sketch.base.data.response.LanguageConfig
import com.qz.rf.sketch.base.widget.CustomToolBar
import com.qz.rf.sketch.helper.base.AppContextHolder
import com.qz.rf.sketch.helper.base.BaseVBActivity
import com.qz.rf.sketch.helper.base.BaseViewModel
import event.RefreshEvent
import bus.EventBus
import app.locale.LocaleHelper
import com.qz.rf.sketch.helper.util.AppLogger
import config.AppConfig
import util.DimenUtil

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> :
    BaseVBActivity<VM, VB>() {
    /**
     * Set when a matching event arrives while the activity is not resumed; onResume clears it and
     * calls onReload once, so several missed events lead to a single reload.
     */
    var refreshPending = false

    lateinit var toolBar: CustomToolBar
    /**
     * Final so every subclass gets this title bar; toolBar is only initialised here, so initImmersionBar
     * relies on this running first.
     */
    final override fun getTitleBarContentView(): View {
        val titleBarView =
            LayoutInflater.from(this@BaseActivity)
                .inflate(R.layout.layout_titlebar_view, null)
        toolBar = titleBarView.findViewById<CustomToolBar>(R.id.customToolBar)!!
        return titleBarView
    }


    /**
     * The bar is coloured and fitted only when getWhiteTitleBarEnable returns true; otherwise it
     * stays as inflated.
     */
    override fun initImmersionBar() {
        if (getWhiteTitleBarEnable()) {
            toolBar.setBackgroundResource(R.color.colorPrimary)
            DimenUtil.fitTitleBar(
                this@BaseActivity,
                toolBar
            )
        }
    }


    /**
     * The locale is changed on newBase before super runs, so the resources are already configured
     * when they are attached; a null newBase skips the change.
     */
    final override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            updateLocale(newBase)
        }
        super.attachBaseContext(newBase)
    }

    /**
     * The first entry in config.lang whose shrink equals the stored language, ignoring case, wins;
     * for example "EN" matches an entry with shrink "en".
     */
    open fun updateLocale(context: Context) {
        val config = AppConfig.getConfig()
        val language = LocaleHelper.getAppLanguage(context)

        AppLogger.log("Find default language")
        val list = config.lang
        var foundLanguage: LanguageConfig? = null;
        for (item in list) {
            AppLogger.log("Check ${item.shrink} and $language")
            if (item.shrink.uppercase() == language.uppercase()) {
                foundLanguage = item
                break
            }

        }
        AppLogger.log("Found language config: $foundLanguage")
        // With no match the app falls back to English. On API 32 or lower, commit writes the
        // preference synchronously and then the process is killed; newer versions set the
        // application locales instead. The return skips the configuration step below.
        if (foundLanguage == null) {
            AppLogger.log("Reset to default language")
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                AppContextHolder.getAppContext().getSharedPreferences("language", Context.MODE_PRIVATE)
                    .edit()
                    .putString("language", "en".lowercase()).commit()
                Process.killProcess(Process.myPid())
            } else {
                val appLocale: LocaleListCompat =
                    LocaleListCompat.forLanguageTags("en".lowercase())
                AppLocales.setApplicationLocales(appLocale)
            }
            return
        }
        // Resources are updated directly only on API 32 or lower; on newer versions a found
        // language needs no action here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            AppLogger.log("Configure: $language")
            val configuration: Configuration = context.resources.configuration
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            configuration.setLocale(
                java.util.Locale.forLanguageTag(
                    language.lowercase()
                )
            )
            context.resources.updateConfiguration(configuration, displayMetrics)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The styled attributes are read before super.onCreate, and recycle releases the
        // TypedArray once it has been read.
        val a = obtainStyledAttributes(R.styleable.ImmersiveTheme)
        if (a.hasValue(R.styleable.ImmersiveTheme_postWindowBackground)) {
            val background = a.getDrawable(R.styleable.ImmersiveTheme_postWindowBackground)
            window.setBackgroundDrawable(background)
        }
        a.recycle()
        super.onCreate(savedInstanceState)
    }

    /**
     * code is a bit mask: an event matches when the two codes share a bit, so code 6 matches event
     * 4 but not 8. A code of 0 or less registers nothing. A given initiate is called in any
     * lifecycle state.
     */
    fun observeRefreshEvent(code: Int, initiate: ((event: RefreshEvent) -> Unit)?) {
        if (code > 0) {
            EventBus.refreshEvent.observe(this) { event ->
                if ((event.code and code) > 0) {
                    if (initiate == null) {
                        if (lifecycle.currentState == Lifecycle.State.RESUMED)
                            onReload()
                        else refreshPending = true
                    } else initiate(event)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (refreshPending) {
            refreshPending = false
            onReload()
        }
    }
}
