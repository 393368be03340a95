/*
 * Runs once Google Play services are found available: it logs this, shows a sign-in message
 * through the view model, then calls onSuccess.
 */
package com.qz.rf.sketch.player.login

import android.util.Log
import com.qz.rf.sketch.helper.util.AppLogger

class GooglePlayServicesCallback(
    private val model: LoginViewModel,
    private val onSuccess: () -> Unit
) : (Void?) -> Unit {
    override fun invoke(ignored: Void?) {
        AppLogger.log("GoogleAuth", Log.DEBUG, "Google Play services available")
        model.showMessage("Signing in Google")
        onSuccess.invoke()
    }
}
