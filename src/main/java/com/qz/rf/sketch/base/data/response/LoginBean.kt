/*
 * Wraps the login response; Gson fills userInfo from the "userInfo" key.
 */
package com.qz.rf.sketch.base.data.response

import com.google.gson.annotations.SerializedName

data class LoginBean(
    @SerializedName("userInfo")
    val userInfo: UserInfo,
)
