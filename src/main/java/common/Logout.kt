package common

import com.qz.rf.sketch.base.data.response.UserInfo
import config.AppConfig

/** After sign-out or deregistration: userInfo, the device's fresh login, becomes the stored user. */
fun logout(userInfo: UserInfo) {
    // This replaces the stored user, so no separate clear step is needed.
    AppConfig.saveUserInfo(userInfo)
}
