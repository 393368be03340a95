/*
 * A startup task that blocks its thread until a login succeeds, then saves the returned user info.
 * autoLogin retries forever, with a 2 second pause between tries. Each failure is logged and shown
 * as a toast on the main thread. A ParseException whose error code is 1030100 switches all later
 * tries to guest login.
 */
package com.qz.rf.sketch.player.app

import android.util.Log
import android.widget.Toast
import config.AppConfig
import com.qz.rf.sketch.base.data.response.LoginBean
import com.qz.rf.sketch.helper.base.AppContextHolder
import com.qz.rf.sketch.helper.ext.CoroutineExt
import com.qz.rf.sketch.helper.util.AppLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import rxhttp.wrapper.exception.ParseException
import task.InitTask
import util.guestLogin
import util.login

class AutoLoginTask(name: String, isSync: Boolean) : InitTask(name, isSync) {

    override fun run(name: String) {
        AppLogger.log("InitializeTask", Log.DEBUG, "Start auto login")
        // runBlocking holds the task's thread, so the task does not finish until a login succeeds.
        runBlocking {
            val bean = autoLogin()
            AppLogger.log("InitializeTask", Log.DEBUG, "Auto login success")
            AppConfig.saveUserInfo(bean.userInfo)
        }
        AppLogger.log("InitializeTask", Log.DEBUG, "End auto login")
    }

    private suspend fun autoLogin(): LoginBean {
        var guest = false
        while (true) try {
            return if (guest) guestLogin().await() else login().await()
        } catch (e: Exception) {
            AppLogger.log("InitializeTask", Log.DEBUG, "Auto login error: ${e.message}")
            CoroutineExt.launchOnMain {
                Toast.makeText(AppContextHolder.getAppContext(), AppConfig.errorMessage(e), Toast.LENGTH_SHORT).show()
            }
            // The switch happens at most once, because guest is never set back to false.
            if (!guest && e is ParseException && 1030100 == AppConfig.errorCode(e)) {
                AppLogger.log("InitializeTask", Log.DEBUG, "Try login guest")
                guest = true
            }
            delay(2000L)
        }
    }

}
