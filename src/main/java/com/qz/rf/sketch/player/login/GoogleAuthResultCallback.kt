/*
 * Turns a Google sign-in result into an app login. Using the result's id token and the current
 * Firebase user, it runs one request block on the view model. That block first verifies the user
 * at /login/verify, then posts /login with the uid and token that the verify call returned. It
 * then saves the user and pushes the logged-in flag, a refresh event and the user info to
 * observers. The two calls must run in that order, because the login needs the verify response.
 */
package com.qz.rf.sketch.player.login

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.qz.rf.sketch.base.data.response.LoginBean
import com.qz.rf.sketch.base.data.response.UserInfo
import com.qz.rf.sketch.base.ext.kv
import com.qz.rf.sketch.helper.ext.ResourceExt.getString
import com.qz.rf.sketch.helper.ext.rxHttpRequest
import com.qz.rf.sketch.helper.util.AppLogger
import com.qz.rf.sketch.player.R
import app.login.GoogleAuthResult
import config.AppConfig
import event.RefreshEvent
import bus.EventBus
import rxhttp.RxHttp
import rxhttp.toAwaitResponse

class GoogleAuthResultCallback(private val viewModel: LoginViewModel) :
    Function1<GoogleAuthResult, Unit> {
    override fun invoke(result: GoogleAuthResult) {
        val user = FirebaseAuth.getInstance().currentUser
        val idToken = result.idToken
        // With no id token there is nothing to verify, so no request is made and the loading ends.
        if (idToken.isNullOrBlank()) {
            AppLogger.log("GoogleAuth", Log.DEBUG, "Blank token")
            AppConfig.log("Blank token")
            viewModel.hideLoading()
        } else {
            AppLogger.log("GoogleAuth", Log.DEBUG, "Available token")
            val loginKey = user!!.uid
            // A missing display name or photo is sent as an empty string, not left out.
            val userName = user.displayName
            val headImage = user.photoUrl?.toString()
            viewModel.rxHttpRequest {
                // These loading values are the same type and url that LoginViewModel's loading
                // events use.
                loadingType = 1
                loadingMessage = getString(R.string.loading)
                url = "/login/verify"
                // Each await suspends until its response arrives. If either call fails, the block
                // stops before anything is saved or published.
                onRequest = {
                    val userInfo = RxHttp.get("/login/verify")
                        .add("device_id", kv().getString("device_id", null))
                        .add("loginType", 2)
                        .add("loginKey", loginKey)
                        .add("username", userName ?: "")
                        .add("head_image", headImage ?: "")
                        .add("accessToken", idToken)
                        .toAwaitResponse<UserInfo>()
                        .await()
                    val login = RxHttp.post("/login")
                        .add("device_id", kv().getString("device_id", null))
                        .add("country_abbr", kv().getString("country", null))
                        .add("uid", userInfo.uid)
                        .add("token", userInfo.token)
                        .toAwaitResponse<LoginBean>()
                        .await()
                    AppConfig.saveUserInfo(user = login.userInfo)
                    EventBus.loggedIn.value = true
                    EventBus.refreshEvent.value = RefreshEvent()
                    viewModel.userInfoLiveData.value = login.userInfo
                }
            }
        }

    }
}
