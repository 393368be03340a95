package com.qz.rf.sketch.player.app

import android.util.Log
import android.widget.Toast
import config.AppConfig
import com.qz.rf.sketch.base.data.response.DeviceConfig
import com.qz.rf.sketch.base.ext.kv
import com.qz.rf.sketch.helper.base.AppContextHolder
import com.qz.rf.sketch.helper.ext.CoroutineExt
import com.qz.rf.sketch.helper.util.AppLogger
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import task.InitTask
import util.fetchDeviceConfig

/**
 * This task stores the device's country, then blocks its thread until the device config is
 * fetched, then stores it under "device_config".
 */
class DeviceConfigTask(name: String, isSync: Boolean) : InitTask(name, isSync) {

    override fun run(name: String) {
        AppLogger.log("InitializeTask", Log.DEBUG, "Start fetch device config")
        Locale.getDefault().country?.let {
            if (it.isNotBlank()) {
                kv().putString("country", it)
            }
        }
        // Blocks this init task's thread until a config arrives; since the fetch loop has no exit
        // but success, startup never passes this point while the request keeps failing.
        runBlocking {
            val config = getDeviceConfig()
            AppLogger.log("InitializeTask", Log.DEBUG, "Fetch device config success")
            kv().encode("device_config", config)
        }
        AppLogger.log("InitializeTask", Log.DEBUG, "End fetch device config")
    }

    // Retries every 2 seconds until the config has been fetched
    private suspend fun getDeviceConfig(): DeviceConfig {
        // The loop retries forever with a 2 second delay, and logs and shows a toast on the main
        // thread for each failure.
        while (true) try {
            return fetchDeviceConfig().await()
        } catch (e: Exception) {
            AppLogger.log("InitializeTask", Log.DEBUG, "Fetch device config error: ${e.message}")
            CoroutineExt.launchOnMain {
                Toast.makeText(AppContextHolder.getAppContext(), AppConfig.errorMessage(e), Toast.LENGTH_SHORT).show()
            }
            delay(2_000)
        }
    }

}
