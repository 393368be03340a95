package com.qz.rf.sketch.player.login

import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import com.qz.rf.sketch.base.data.response.UserInfo
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.ext.ResourceExt.getString
import com.qz.rf.sketch.player.R
import u2.LoadEvent
import com.qz.rf.sketch.helper.base.AppContextHolder

class LoginViewModel : BaseViewModel() {
    /**
     * Bound to the app context rather than an activity, so the instance outlives screen recreation
     * along with the view model.
     */
    val auth: FirebaseAuth = FirebaseAuth.getInstance(AppContextHolder.getAppContext())
    val userInfoLiveData = MutableLiveData<UserInfo>()
    fun showLoading() {
        // Posts a loading event tagged with the verify URL, so observers filtering on that URL
        // treat it as part of the login request.
        loadingChange.loading.value = LoadEvent(
            loadingType = 1,
            message = getString(R.string.loading),
            show = true,
            url = "/login/verify",
            null
        )
    }

    fun showMessage(message: String) {
        // Same event shape as showLoading, but show is false and the message is the given
        // one.
        loadingChange.loading.value = LoadEvent(
            loadingType = 1,
            message = message,
            show = false,
            url = "/login/verify",
            null
        )
    }
}
