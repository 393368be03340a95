/*
 * Resolves the app language as an uppercase code. Releases after S_V2 scan the app locales and
 * then the system defaults; older releases read a stored preference.
 */
package app.locale

import android.content.Context
import android.os.Build
import androidx.core.os.LocaleListCompat
import java.util.Locale

object LocaleHelper {

    @JvmStatic
    fun getAppLanguage(context: Context): String {
        // Both branches end at the final uppercase call, so the "en" fallback comes out as "EN".
        val language = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            // First non-blank app locale, then the system default, then English
            val list = AppLocales.getApplicationLocales()
            for (i in 0 until list.size()) {
                val lang = list[i]?.language
                if (!lang.isNullOrBlank()) {
                    return lang.uppercase()
                }
            }
            val localeList = LocaleListCompat.getDefault()
            for (i in 0 until localeList.size()) {
                val lang = localeList[i]?.language
                if (!lang.isNullOrBlank()) {
                    return lang.uppercase()
                }
            }
            "en"
        } else {
            // Older releases keep the choice in private "language" preferences under the
            // "language" key, defaulting to the default locale's language; a stored "fr" returns
            // "FR".
            val sp = context.getSharedPreferences("language", Context.MODE_PRIVATE)
            sp.getString("language", Locale.getDefault().language)!!
        }
        return language.uppercase()
    }
}
