/*
 * Login screen that runs Google sign-in, then Firebase sign-in, then the app's own login. A tap on
 * the Google button first asks Play services to become available, then launches
 * GoogleAuthResultContract; its result reaches handleGoogleAuthResult, which exchanges the Google
 * ID token for a Firebase credential, fetches the Firebase user's ID token and passes it to
 * viewModel.login. Failures in the Play services step go to LoginFailureListener with code 0, and
 * failures in the Firebase chain with code 1. When the request succeeds, an observer on
 * userInfoLiveData routes to the main page and closes this screen. initView also builds the
 * agreement text with two bold, tappable ranges.
 */
package com.qz.rf.sketch.player.login

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.WindowInsetsCompat
import app.login.GoogleAuthResult
import app.login.LoginFailureListener
import app.login.TermsClickSpan
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.auth.GoogleAuthProvider
import com.qz.rf.sketch.base.base.ImmersiveActivity
import com.qz.rf.sketch.helper.ext.ViewExt
import com.qz.rf.sketch.helper.util.AppLogger
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ActivityLoginBinding
import event.LoadStatus
import config.AppConfig
import router.Router

class LoginActivity: ImmersiveActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * Registered in onCreate, since registerForActivityResult must run before the activity is
     * started; the Google button is the only place it is launched.
     */
    lateinit var signInLauncher: ActivityResultLauncher<String>

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Padding the root by the system bar insets keeps the content clear of the bars in the
        // immersive layout.
        val systemWindowInsets = insets.systemWindowInsets
        binding.root.setPadding(
            systemWindowInsets.left, systemWindowInsets.top,
            systemWindowInsets.right, systemWindowInsets.bottom
        )
        return super.onApplyWindowInsets(v, insets)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signInLauncher = registerForActivityResult(GoogleAuthResultContract()) { result ->
            handleGoogleAuthResult(result)
        }
    }

    override fun onLoadStatusChanged(loadStatus: LoadStatus) {
    }

    @Suppress("DEPRECATION")
    override fun initView(savedInstanceState: Bundle?) {
        val terms: CharSequence = getString(R.string.terms_of_service_en)
        val privacy: CharSequence = getString(R.string.privacy_policy_en)
        val and: CharSequence = " & "
        val prefix: CharSequence = getString(R.string.terms_and_policy) + "\n"

        val sb = SpannableStringBuilder()
            .append(prefix)

        // Offsets are read between appends so each span covers exactly its text; e.g. with a
        // 20-char prefix and a 16-char terms string, terms spans [20, 36) and privacy starts at 39
        // after the 3-char " & ".
        val termsStart = sb.length
        sb.append(terms)

        val termsEnd = sb.length
        sb.append(and)

        val privacyStart = sb.length
        sb.append(privacy)

        val privacyEnd = sb.length
        sb.setSpan(StyleSpan(Typeface.BOLD), termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(StyleSpan(Typeface.BOLD), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The second argument tells the two click spans apart: 0 for the terms range, 1 for the
        // privacy range.
        sb.setSpan(TermsClickSpan(this, 0), termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(TermsClickSpan(this, 1), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what routes taps inside the TextView to clickable spans in its
        // text.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementText.text = sb
    }

    override fun onBindViewClick() {
        binding.apply {
            // One handler serves both views and picks the action by comparing the clicked view.
            ViewExt.setOnClick(backButton, googleButton) {
                when (it) {
                    backButton -> finish()
                    googleButton -> {
                        AppLogger.log("GoogleAuth", Log.DEBUG, "Click Google login button")
                        viewModel.showLoading("Checking Google Play services")
                        // The success listener hides the loading before launching sign-in; on
                        // failure the LoginFailureListener gets the viewModel with code 0.
                        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this@LoginActivity)
                            .addOnSuccessListener(this@LoginActivity) {
                                viewModel.hideLoading()
                                signInLauncher.launch("google.com")
                            }
                            .addOnFailureListener(this@LoginActivity, LoginFailureListener(viewModel, 0))
                    }
                }
            }
        }
    }

    private fun handleGoogleAuthResult(authResult: GoogleAuthResult) {
        authResult.apply {
            // A non-null account means Google sign-in succeeded; otherwise the run block after ?:
            // handles the exception case.
            account?.run {
                AppLogger.log("GoogleAuth", Log.DEBUG, "Google auth success: id = ${id}, name = ${displayName}")

                viewModel.showLoading("Signing in firebase")

                // Only the ID token is passed; the access token argument is null.
                val credential = GoogleAuthProvider.getCredential(idToken, null)

                AppLogger.log("GoogleAuth", Log.DEBUG, "Sign in firebase with credential")
                // Each onSuccessTask step runs only if the previous one succeeded, so a failure at
                // any step skips the rest and ends at the failure listener with code 1.
                viewModel.firebaseAuth.signInWithCredential(credential)
                    .onSuccessTask {
                        // getIdToken(false) does not force a refresh of the user's token.
                        it.user!!.getIdToken(false)
                    }
                    .onSuccessTask {
                        // A null token is passed on as an empty string instead of failing the
                        // chain.
                        viewModel.login(it.token.orEmpty())
                    }
                    .addOnSuccessListener {
                        viewModel.onLoginSuccess(it)
                    }
                    .addOnFailureListener(LoginFailureListener(viewModel, 1))

            } ?: run {
                // Cancellation is only logged; any other case, including a null error, logs and
                // shows a toast with the status code.
                if (error?.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    AppLogger.log("GoogleAuth", Log.DEBUG, "Google sign in cancelled")
                } else {
                    AppLogger.log("GoogleAuth", Log.DEBUG, "Google sign in failure: (${error?.statusCode}) ${error?.message}")
                    AppConfig.showToast("Google sign in error: ${error?.statusCode}")
                }
                // Runs for both cancellation and failure, clearing any loading shown before the
                // sign-in.
                viewModel.hideLoading()
            }
        }
    }

    override fun onRequestSuccess() {
        // Every emission of userInfoLiveData shows a toast, routes to /app/main with pageIndex and
        // subPageIndex set to 0, and finishes this activity.
        viewModel.userInfoLiveData.observe(this) {
            AppLogger.log("GoogleAuth", Log.DEBUG, "Google login successful")
            AppConfig.showToast("Google login successful")
            Router.build("/app/main")
                .apply { extras.putInt("pageIndex", 0) }
                .apply { extras.putInt("subPageIndex", 0) }
                .navigation()
            finish()
        }
    }

}
