package com.qz.rf.sketch.player.app

import com.google.common.reflect.s_2
import com.qz.rf.sketch.base.data.response.DeviceConfig
import com.qz.rf.sketch.base.ext.StorageExt
import com.qz.rf.sketch.helper.ext.CoroutineExt
import com.qz.rf.sketch.helper.util.AppLogger
import http.ResponseParser
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Locale
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.runBlocking
import model.BaseResponse
import parser.Parser
import parser.WrapperParser
import rxhttp.wrapper.coroutines.b
import task.InitTask
import util.DimenUtil

class DeviceConfigTask(name: String, isMainThread: Boolean) : InitTask(name, isMainThread) {

    override fun run(name: String) {
        AppLogger.log("InitializeTask", 3, "Start fetch device config")
        Locale.getDefault().country?.let {
            if (it.isNotBlank()) {
                StorageExt.mmkv().putString("country", it)
            }
        }
        // Blocks this init task's thread until a config arrives; since the fetch loop has no exit
        // but success, startup never passes this point while the request keeps failing.
        runBlocking { getDeviceConfig() }
        AppLogger.log("InitializeTask", 3, "End fetch device config")
    }

    // Retries every 2 seconds until the config has been fetched
    private suspend fun getDeviceConfig(): DeviceConfig {
        // Never returns a failure: any Exception is logged and retried after 2000 ms, so an
        // unreachable server means waiting here indefinitely.
        while (true) {
            try {
                return fetchDeviceConfig()
            } catch (error: Exception) {
                AppLogger.log("InitializeTask", 3, "Fetch device config error: ${error.message}")
                CoroutineExt.launch {
                    AppLogger.log("InitializeTask", 3, "Fetch device config error: ${error.message}")
                }
                DimenUtil.delay(2_000)
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun fetchDeviceConfig(): DeviceConfig {
        val request = s_2.k(false, "/login/getConfig")
        val type = typeOf<DeviceConfig>().javaType
        // A BaseResponse<T> type is parsed as T and the parser is wrapped
        val actualType: Type = if (type is ParameterizedType && type.rawType == BaseResponse::class.java) {
            type.actualTypeArguments[0]
        } else {
            type
        }
        val responseParser = ResponseParser<DeviceConfig>(actualType)
        // Comparing the two types tells whether the BaseResponse envelope was stripped above; only
        // then does the parser need wrapping.
        val parser: Parser<DeviceConfig> = if (actualType != type) WrapperParser(responseParser) else responseParser
        return b(request, parser).a()
    }
}
