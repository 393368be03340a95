/*
 * Wraps a payload of any type with a status code and message.
 */
package com.qz.rf.sketch.base.data.response

data class ApiResponse<T>(
    var data: T,
    var code: Int = -1,
    var message: String = ""
)
