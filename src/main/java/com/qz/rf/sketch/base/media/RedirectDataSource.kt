/*
 * Wraps a data source so that HLS requests carrying drama_id and episode_id query parameters are
 * resolved to a real play address by a blocking server call before anything is opened. Other
 * requests pass through unchanged. open chooses the address and remembers it, read streams from
 * whatever the upstream opened, getUri reports the resolved address, and close forgets it. Callers
 * follow the usual data source order of open, read, then close.
 */
package com.qz.rf.sketch.base.media

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.TransferListener
import com.qz.rf.sketch.base.data.response.EpisodeInfo
import config.AppConfig
import kotlinx.coroutines.runBlocking
import request.HttpRequest
import request.add
import request.await
import java.io.IOException

@UnstableApi
class RedirectDataSource(upstream: DefaultDataSource) : DataSource {
    private var redirectUri: Uri? = null
    private val upstream: DataSource = upstream

    override fun addTransferListener(transferListener: TransferListener) {
        upstream.addTransferListener(transferListener)
    }

    override fun open(dataSpec: DataSpec): Long {
        AppConfig.log("Open: ${dataSpec.uri}")
        // HLS is recognised from the URI alone, for example a path ending in .m3u8, because no
        // MIME type is passed.
        val contentType = Util.inferContentTypeForUriAndMimeType(dataSpec.uri, null)
        if (C.CONTENT_TYPE_HLS == contentType) {
            val dramaId = dataSpec.uri.getQueryParameter("drama_id") ?: ""
            val episodeId = dataSpec.uri.getQueryParameter("episode_id") ?: ""
            // A missing or blank id skips the redirect, and the original spec is opened as it is.
            if (dramaId.isNotBlank() && episodeId.isNotBlank()) {
                try {
                    // runBlocking holds the loading thread until the server answers. Any failure,
                    // network errors included, is wrapped in IOException, the exception type open
                    // declares.
                    val playUri = runBlocking { getServerUri(dramaId, episodeId) }
                    AppConfig.log("Redirect: $playUri")
                    redirectUri = Uri.parse(playUri)
                    // Only the position, the length and the gzip flag are carried into the new
                    // spec; other fields of the original spec, such as its key or headers, are
                    // not.
                    return upstream.open(
                        DataSpec.Builder().setUri(playUri).setPosition(dataSpec.position)
                            .setLength(dataSpec.length).setFlags(DataSpec.FLAG_ALLOW_GZIP).build()
                    )
                } catch (e: Exception) {
                    AppConfig.log("Redirect: ${e.message}")
                    throw IOException(e)
                }
            }
        }
        return upstream.open(dataSpec)
    }

    override fun close() {
        // Clearing the redirect lets getUri fall back to the upstream URI once the source is
        // closed.
        redirectUri = null
        upstream.close()
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        return upstream.read(buffer, offset, readLength)
    }

    /**
     * After a redirect this reports the resolved play address rather than the requested URI, until
     * the source is closed.
     */
    override fun getUri(): Uri? {
        return redirectUri ?: upstream.uri
    }

    /**
     * Posts the two ids as form fields and returns the pathUrl of the parsed EpisodeInfo; errors
     * propagate to open.
     */
    private suspend fun getServerUri(dramaId: String, episodeId: String): String {
        val postRequest = HttpRequest.postForm(false, "/shortPlay/getVideoPath")
        postRequest.add("play_id", dramaId)
        postRequest.add("play_episode_id", episodeId)
        val response = postRequest.await<EpisodeInfo>()
        return response.pathUrl
    }

}
