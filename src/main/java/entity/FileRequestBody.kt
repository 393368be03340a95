/*
 * Sends a file's bytes from an offset onward as an OkHttp request body, and declares only the
 * length that remains.
 */
package entity

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.source

/** The bytes of file from offset on, sent as mediaType. */
class FileRequestBody(
    private val file: File,
    private val offset: Long,
    private val mediaType: MediaType?,
) : RequestBody() {

    override fun contentType(): MediaType? = mediaType

    /**
     * With offset 100 on a 1,000-byte file, 900 bytes are declared and written.
     */
    override fun contentLength(): Long = file.length() - offset

    override fun writeTo(sink: BufferedSink) {
        file.source().buffer().use { source ->
            source.skip(offset)
            sink.writeAll(source)
        }
    }
}
