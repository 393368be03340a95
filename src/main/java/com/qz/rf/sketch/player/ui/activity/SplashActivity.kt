/*
 * Holds the system splash screen until EventBus.autoLoginFinished holds true. The first value the
 * observer receives then opens MainActivity and finishes this screen.
 */
package com.qz.rf.sketch.player.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.qz.rf.sketch.base.base.BaseActivity
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.player.databinding.ActivitySplashBinding
import bus.EventBus

/**
 * 描述$  启动页
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initObserver() {
        // This reacts to any emitted value, not only true.
        EventBus.autoLoginFinished.observe(this) {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Left empty so no locale change is applied to this screen.
     */
    override fun updateLocale(context: Context) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate for the splash theme to be applied.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The keep condition is checked repeatedly, and any value other than true, including null,
        // keeps the splash visible.
        splashScreen.setKeepOnScreenCondition { EventBus.autoLoginFinished.value != true }
    }
}
