/*
 * Lists the languages in AppConfig.getConfig().lang and applies the one the user taps. On API 32
 * and below the lowercased tag is written to the "language" shared preferences and the process is
 * then killed. On newer versions the tag goes to AppLocales.setApplicationLocales and the process
 * keeps running.
 */
package com.qz.rf.sketch.player.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Build
import app.locale.AppLocales
import androidx.core.os.LocaleListCompat
import com.qz.rf.sketch.base.base.BaseActivity
import com.qz.rf.sketch.base.ext.setupToolBar
import com.qz.rf.sketch.helper.base.AppContextHolder
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ActivityLanguageBinding
import com.qz.rf.sketch.player.ui.adapter.LanguageAdapter
import config.AppConfig
import com.qz.rf.sketch.helper.ext.linear
import util.DimenUtil

/**
 * LanguageActivity
 */
class LanguageActivity : BaseActivity<BaseViewModel, ActivityLanguageBinding>() {

    companion object {
        const val defaultPosition = 0
    }

    /**
     * Built on first access, which happens in initView, before submitList and before the listener
     * is set.
     */
    private val languageAdapter: LanguageAdapter by lazy {
        LanguageAdapter()
    }

    override fun initImmersionBar() {
        toolBar.setBackgroundResource(com.qz.rf.sketch.base.R.color.black)
        DimenUtil.fitTitleBar(this, toolBar)
        toolBar.setupToolBar(
            getString(R.string.language),
            com.qz.rf.sketch.base.R.drawable.short_icon_back,
            Color.parseColor("#86909C"),
            onLeftClick = { finish() })
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.languageList.run {
            linear()
            adapter = languageAdapter
        }
        languageAdapter.submitList(AppConfig.getConfig().lang)
        // The listener gets a position; when getItem returns null or the item's shrink is null,
        // "en" is used instead.
        languageAdapter.languageListener = { _, pos ->
            val selectedLanguage = languageAdapter.getItem(pos)
            val language =
                selectedLanguage?.shrink ?: "en" // Default to English

            // Apply the language change using the new API for Android 13+
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                // S_V2 is API 32, so this branch covers every version up to and including 12L.
                val sharedPref = AppContextHolder.getAppContext().getSharedPreferences(
                    "language", Context.MODE_PRIVATE
                )
                // commit() writes synchronously, and that matters because the next line kills the
                // process; apply() writes in the background and its write could be lost. For
                // example, a tag of "EN" is stored as "en".
                sharedPref.edit().putString("language", language.lowercase()).commit()
                // Ends the app's own process at once, with no finish() or recreate() called first.
                android.os.Process.killProcess(android.os.Process.myPid())
            } else {
                // Use new API for Android 13+ for changing language
                AppLocales.setApplicationLocales(LocaleListCompat.forLanguageTags(language.lowercase()))
            }
        }
    }
}
