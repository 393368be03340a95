package appcore

import android.app.Application
import com.tencent.mmkv.MMKV

/** One-time library setup when the application starts. */
object AppInitializer {
    fun init(app: Application) {
        // Must run before any MMKV instance is opened.
        MMKV.initialize(app)
    }
}
