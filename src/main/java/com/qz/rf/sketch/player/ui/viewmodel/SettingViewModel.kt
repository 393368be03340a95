/*
 * Handles account actions for settings: logout signs out of Firebase, then runs a login request
 * whose user info replaces the stored one. After that request it sets the shared logged-in flag to
 * false and posts a refresh event. clearCache deletes the app's cache contents.
 */
package com.qz.rf.sketch.player.ui.viewmodel

import util.login
import bus.EventBus
import com.qz.rf.sketch.helper.base.AppContextHolder
import com.google.firebase.auth.FirebaseAuth
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.ext.ResourceExt.getString
import com.qz.rf.sketch.helper.ext.rxHttpRequest
import com.qz.rf.sketch.player.R
import config.AppConfig
import event.RefreshEvent

class SettingViewModel : BaseViewModel() {
    /**
     * Runs once the Google sign-out has completed; the Firebase session is cleared before the
     * login request.
     */
    fun logout() {
        // The Firebase sign-out runs at once, before the request starts.
        FirebaseAuth.getInstance().signOut()
        rxHttpRequest {
            onRequest = {
                val loginBean = login().await()
                AppConfig.saveUserInfo(loginBean.userInfo)
                EventBus.loggedIn.value = false
                EventBus.refreshEvent.value = RefreshEvent()
            }
            loadingType = 1
            loadingMessage = getString(R.string.loading)
            url = "/login"
        }
    }

    /** Empties the app's cache directory. */
    fun clearCache() {
        // listFiles can return null, and then nothing is deleted. Only the children are removed,
        // so the cache directory itself remains.
        AppContextHolder.getAppContext().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
