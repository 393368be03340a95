// Stands in for Firebase Auth (com.google.firebase.auth): no Firebase service; signing in with a Google credential makes a local user from the id token's claims.
package com.google.firebase.auth

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    /** The listeners told of token and sign-in changes; nothing registers any here. */
    val idTokenListeners: MutableList<Any> = java.util.concurrent.CopyOnWriteArrayList()
    val authStateListeners: MutableList<Any> = java.util.concurrent.CopyOnWriteArrayList()

    /** Completes at once: with the user named by the id token's sub, name and picture claims, or failed if the token cannot be read. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = try {
            val idToken = requireNotNull(credential.idToken) { "The credential has no id token" }
            val payload = idToken.split('.')[1]
            val claims = JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)))
            FirebaseUser(
                claims.getString("sub"),
                claims.optString("name").ifEmpty { null },
                claims.optString("picture").ifEmpty { null }?.let(Uri::parse),
                idToken,
            )
        } catch (e: Exception) {
            return Tasks.forException(e)
        }
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    /**
     * No listener is told here, unlike Firebase Auth, which notifies auth-state listeners of the
     * sign-out.
     */
    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}

class FirebaseUser internal constructor(
    val uid: String,
    val displayName: String?,
    val photoUrl: Uri?,
    private val token: String,
) {
    /** The user's token: the id token the user signed in with. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(token))
}

class AuthCredential internal constructor(internal val idToken: String?)

class AuthResult internal constructor(val user: FirebaseUser?)

class GetTokenResult internal constructor(val token: String?)

object GoogleAuthProvider {
    /** Only the id token is used; the access token is not needed to make the user. */
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential(idToken)
}
