/*
 * Wraps Google Sign-In as an activity result contract that builds the sign-in intent and turns the
 * returned intent into a GoogleAuthResult holding either the signed-in account or the
 * ApiException.
 */
package com.qz.rf.sketch.player.login

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.login.GoogleAuthResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.qz.rf.sketch.helper.ext.ResourceExt
import com.qz.rf.sketch.player.R

class GoogleAuthResultContract: ActivityResultContract<String, GoogleAuthResult>() {

    override fun createIntent(context: Context, input: String): Intent {
        val gsio = GoogleSignInOptions.Builder()
            .requestId()
            .requestEmail()
            .requestProfile()
            .requestIdToken(ResourceExt.getString(R.string.default_web_client_id))
            .build()
        val client = GoogleSignIn.getClient(context, gsio)
        return client.signInIntent
    }

    /**
     * The String input of createIntent and resultCode here are not read; success or failure is
     * taken only from the task that getSignedInAccountFromIntent returns.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): GoogleAuthResult {
        return try {
            // getResult throws the task's ApiException when sign-in failed or was cancelled, so
            // exactly one of account and exception is set in the result.
            val account = GoogleSignIn.getSignedInAccountFromIntent(intent).getResult(ApiException::class.java)
            GoogleAuthResult(account, null)
        } catch (e: ApiException) {
            GoogleAuthResult(null, e)
        }
    }
}
