package httputil

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

object HttpUrlUtil {

    /** The url with each query pair appended; null adds none. */
    fun toHttpUrl(url: String, query: List<Pair<String, String>>?): HttpUrl {
        // Throws IllegalArgumentException when url is not a valid http or https url.
        val builder = url.toHttpUrl().newBuilder()
        // Values are encoded; a repeated key is appended again, not replaced.
        query?.forEach { (key, value) -> builder.addQueryParameter(key, value) }
        return builder.build()
    }
}
