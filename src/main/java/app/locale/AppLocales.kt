package app.locale

import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import androidx.annotation.RequiresApi
import androidx.core.os.LocaleListCompat
import com.qz.rf.sketch.helper.base.AppContextHolder

/**
 * The app's own language list on API 33 and newer, kept by the system's LocaleManager (the calls
 * are made only there; older releases keep the language in the "language" preferences).
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
object AppLocales {

    fun getApplicationLocales(): LocaleListCompat =
        LocaleListCompat.wrap(localeManager().applicationLocales)

    fun setApplicationLocales(locales: LocaleListCompat) {
        // Rebuilt from language tags because LocaleManager takes a platform LocaleList, not the
        // compat wrapper.
        localeManager().applicationLocales = LocaleList.forLanguageTags(locales.toLanguageTags())
    }

    /**
     * The !! throws if the service is missing.
     */
    private fun localeManager(): LocaleManager =
        AppContextHolder.getAppContext().getSystemService(LocaleManager::class.java)!!
}
