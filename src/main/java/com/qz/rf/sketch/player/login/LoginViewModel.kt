package com.qz.rf.sketch.player.login

import androidx.lifecycle.MutableLiveData
import app.login.GoogleAuthResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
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
    val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance(AppContextHolder.getAppContext())
    val userInfoLiveData = MutableLiveData<UserInfo>()
    fun showLoading(message: String = getString(R.string.loading)) {
        // Posts a loading event tagged with the verify URL, so observers filtering on that URL
        // treat it as part of the login request.
        loadingChange.loading.value = LoadEvent(
            loadingType = 1,
            message = message,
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

    /** Ends the loading that showLoading started. */
    fun hideLoading() {
        showMessage(getString(R.string.loading))
    }

    /** The app login's input: the Firebase id token, handed on as a finished task. */
    fun login(token: String): Task<GoogleAuthResult> = Tasks.forResult(GoogleAuthResult(idToken = token))

    /** Verifies the Google user with the server and logs in (GoogleAuthResultCallback). */
    fun onLoginSuccess(result: GoogleAuthResult) {
        GoogleAuthResultCallback(this).invoke(result)
    }
}
