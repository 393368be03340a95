// Stands in for Google Sign-In (com.google.android.gms.auth.api.signin): no Google service; sign-in hands back one local account, sign-out clears it.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import android.util.Base64
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

object GoogleSignIn {
    private const val LOCAL_ID = "local-google-account"
    private const val LOCAL_EMAIL = "player@app.example"
    private const val LOCAL_NAME = "Local Player"

    private var nextFailure: ApiException? = null

    /** The signed-in local account, or null before sign-in and after sign-out. */
    internal var account: GoogleSignInAccount? = null

    /**
     * For tests: the next sign-in result fails with this exception (a status of
     * GoogleSignInStatusCodes.SIGN_IN_CANCELLED is a cancel); null, the default, signs in.
     * It applies to one result.
     */
    @JvmStatic
    fun setNextResult(failure: ApiException?) {
        nextFailure = failure
    }

    /**
     * The options are ignored here, unlike Play services, where the client requests only what the
     * options ask for, such as an id token after requestIdToken.
     */
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context)

    /** The outcome of the sign-in screen whose result intent is data (the intent is not read). */
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val failure = nextFailure
        nextFailure = null
        if (failure != null) return Tasks.forException(failure)
        // The id token has the form of an unsigned JWT whose claims name the account.
        val claims = JSONObject().put("sub", LOCAL_ID).put("email", LOCAL_EMAIL).put("name", LOCAL_NAME)
        val idToken = base64Url("""{"alg":"none","typ":"JWT"}""") + "." + base64Url(claims.toString()) + "."
        return Tasks.forResult(GoogleSignInAccount(LOCAL_ID, LOCAL_NAME, idToken).also { account = it })
    }

    private fun base64Url(text: String): String =
        Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}

class GoogleSignInAccount internal constructor(
    val id: String,
    val displayName: String,
    val idToken: String,
)

class GoogleSignInOptions private constructor() {
    /** The local account carries every field, so the requests record nothing. */
    class Builder {
        fun requestId() = this
        fun requestEmail() = this
        fun requestProfile() = this
        fun requestIdToken(serverClientId: String) = this
        fun build() = GoogleSignInOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInClient internal constructor(private val context: Context) {
    /** Started for a result; GoogleSignIn.getSignedInAccountFromIntent reads that result. */
    val signInIntent: Intent
        get() = Intent(GoogleSignIn::class.java.name + ".SIGN_IN").setPackage(context.packageName)

    fun signOut(): Task<Void> {
        GoogleSignIn.account = null
        return Tasks.forResult<Void>(null)
    }
}

object GoogleSignInStatusCodes {
    const val SIGN_IN_CANCELLED = 12501
}
