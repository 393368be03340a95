/*
 * Compresses a feedback image file with Compressor on the IO dispatcher, so the caller suspends
 * while the file work runs off its thread.
 */
package id.zelory.compressor

import com.qz.rf.sketch.player.ui.activity.FeedbackActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun FeedbackActivity.compressImage(file: File) = withContext(Dispatchers.IO) {
    Compressor.compress(this@compressImage, file)
}
