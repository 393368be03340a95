package app.login

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.qz.rf.sketch.helper.util.AppLogger
import com.qz.rf.sketch.player.login.LoginViewModel
import config.AppConfig.showToast

class LoginFailureListener(val viewModel: LoginViewModel, val index: Int) :
    OnFailureListener {
    /**
     * Index 0 reports Google Play services as unavailable. Any other index reports a Firebase
     * sign-in failure. Both log the exception message at debug level and show a toast.
     */
    override fun onFailure(e: Exception) {
        when (index) {
            0 -> {
                AppLogger.log(
                    "GoogleAuth",
                    Log.DEBUG,
                    "Google Play services not available: ${e.message}",
                )
                showToast("Google Play services not available")
                viewModel.hideLoading()
            }
            else -> {
                AppLogger.log("GoogleAuth", Log.DEBUG, "Firebase auth failure: ${e.message}")
                showToast("Firebase sign in error")
                viewModel.hideLoading()
            }
        }
    }
}
