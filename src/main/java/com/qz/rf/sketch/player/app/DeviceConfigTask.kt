package com.qz.rf.sketch.player.app

import android.widget.Toast
import config.AppConfig
import com.qz.rf.sketch.base.data.response.DeviceConfig
import com.qz.rf.sketch.base.ext.kv as mmkv
import com.qz.rf.sketch.helper.base.AppContextHolder
import com.qz.rf.sketch.helper.ext.CoroutineExt
import com.qz.rf.sketch.helper.util.AppLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import task.InitTask
import util.fetchDeviceConfig

/**
 * This task blocks its thread until the device config is fetched, then stores it under
 * "device_config".
 */
class DeviceConfigTask(name: String, isSync: Boolean) : InitTask(name, isSync) {

    override fun run(name: String) {
        runBlocking {
            val config = getDeviceConfig()
            AppLogger.log("InitializeTask", 3, "Fetch device config success")
            mmkv().encode("device_config", config)
        }
    }

    private suspend fun getDeviceConfig(): DeviceConfig {
        // The loop retries forever with a 2 second delay and shows a toast on the main thread for
        // each failure.
        while (true) try {
            return fetchDeviceConfig().await()
        } catch (e: Exception) {
            CoroutineExt.launchOnMain {
                Toast.makeText(AppContextHolder.getAppContext(), AppConfig.errorMessage(e), Toast.LENGTH_SHORT).show()
            }
            delay(2000L)
        }
    }

}
