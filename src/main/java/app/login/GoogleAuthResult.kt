package app.login

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException

// 登录结果个个类
data class GoogleAuthResult(
    // 登录成功
    val account: GoogleSignInAccount? = null,
    // 失败
    val error: ApiException? = null,
    // The Firebase id token that the app login sends as accessToken
    val idToken: String? = null,
)
