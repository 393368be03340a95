package parsers

import com.airbnb.lottie.parser.moshi.JsonReader
import java.io.IOException

/** Reads one animated value of a Lottie composition; scale converts its sizes to pixels. */
interface ValueParser {
    /**
     * Throws IOException when the reader fails.
     */
    @Throws(IOException::class)
    fun parse(reader: JsonReader, scale: Float): Any
}
