/*
 * Parses gradient number arrays into GradientColor values, picks a collection for Gson object
 * construction, and offers static helpers for percent-escape detection, JSON pretty printing and
 * form POST requests. The one mutable field, type, has two meanings. parse reads it as the number
 * of color stops: it fills it in from the data when it is -1 and overwrites it with 2 for
 * single-color input. construct reads it as a selector for which collection to build. Because
 * parse writes type, a later parse or construct on the same instance sees the value the earlier
 * parse left behind.
 */
package com.google.common.reflect

import android.graphics.Color
import android.text.TextUtils
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.airbnb.lottie.model.content.GradientColor
import request.HttpRequest
import keyframes.KeyframesWrapper
import com.airbnb.lottie.utils.MiscUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import rxhttp.wrapper.param.FormParam
import parsers.ValueParser
import rxhttp.wrapper.param.Method
import com.airbnb.lottie.utils.GammaEvaluator
import com.airbnb.lottie.value.Keyframe
import java.io.IOException
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap

class s_2 : KeyframesWrapper, ObjectConstructor<Any>, ValueParser {

    /**
     * Number of color stops for parse, or collection selector for construct; -1 makes parse derive
     * the count from the input.
     */
    @JvmField
    var type: Int

    companion object {

        @JvmField
        var instance: s_2? = null

        // Only the first '%' that is followed by two more characters is checked.
        @JvmStatic
        fun hasPercentEncoding(s: String): Boolean {
            // For "a%zz%41" the loop stops at the first '%', finds 'z' is not hex and returns
            // false. A '%' within the last two characters is passed over, so "ab%4" also gives
            // false.
            var i = 0
            var z = false
            val length = s.length
            while (i < length) {
                if (s[i] == '%') {
                    val i2 = i + 2
                    if (i2 < s.length) {
                        val charAt = s[i + 1]
                        val charAt2 = s[i2]
                        z = isHexDigit(charAt) && isHexDigit(charAt2)
                        break
                    }
                }
                i++
            }
            return z
        }

        @JvmStatic
        fun isHexDigit(c: Char): Boolean {
            // Only ASCII digits and letters a to f in either case count.
            return (c in '0'..'9') || (c in 'a'..'f') || (c in 'A'..'F')
        }

        @JvmStatic
        fun formatJson(json: String?): String {
            if (json == null || TextUtils.isEmpty(json)) {
                return "Empty/Null json content"
            }
            var result: String = json
            return try {
                // Trims characters with code 32 or below from both ends: start advances to the
                // first visible character, then end walks back to the last one. For all-whitespace
                // input start passes end and the substring is empty.
                var start = 0
                var end = json.length - 1
                var startFound = false
                while (start <= end) {
                    val endOfStart = if (!startFound) start else end
                    val isWhitespace = json[endOfStart].code <= 32
                    if (!startFound) {
                        if (!isWhitespace) {
                            startFound = true
                        } else {
                            start++
                        }
                    } else {
                        if (!isWhitespace) break
                        end--
                    }
                }
                result = json.subSequence(start, end + 1).toString()
                // Pretty-prints with a four-space indent only when the trimmed text opens with a
                // brace or bracket; any other text comes back trimmed but otherwise unchanged.
                if (result.startsWith("{")) {
                    return JSONObject(result).toString(4)
                } else if (result.startsWith("[")) {
                    return JSONArray(result).toString(4)
                }
                result
            } catch (e: JSONException) {
                result
            } catch (e: OutOfMemoryError) {
                "Output omitted because of Object size"
            }
        }


        @JvmStatic
        fun createPostRequest(sync: Boolean, url: String, vararg formatArgs: Any?): HttpRequest {
            // The url goes through String.format only when arguments are given, so without
            // arguments a url holding a literal '%' is used as is.
            var tagUrl = url
            if (formatArgs.isNotEmpty()) {
                tagUrl = String.format(url, *formatArgs)
            }
            // The request always wraps a FormParam built with Method.POST; sync is handed to
            // HttpRequest unchanged.
            val param = FormParam(tagUrl, Method.POST)
            return HttpRequest(param, sync)
        }

    }

    /**
     * Default type 10 makes construct build a LinkedTreeMap.
     */
    constructor() {
        type = 10
    }

    constructor(kind: Int) {
        type = kind
    }

    /**
     * Both arguments are ignored; type 0 selects LinkedTreeMap in construct and means zero color
     * stops in parse.
     */
    constructor(first: Int, second: Int) {
        type = 0
    }

    override fun isCachedValueEnabled(progress: Float): Boolean {
        error("not implemented")
    }

    override fun getCurrentKeyframe(): Keyframe<*> {
        error("not implemented")
    }

    override fun isValueChanged(progress: Float): Boolean {
        return false
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader, scale: Float): Any {
        val points: MutableList<Float> = java.util.ArrayList()
        val isList: Boolean = reader.peek() == JsonReader.Token.BEGIN_ARRAY
        if (isList) {
            reader.beginArray()
        }
        while (reader.hasNext()) {
            points.add(reader.nextDouble().toFloat())
        }
        // Four values starting at 1 are expanded to two color stops.
        val startsAtOne: Boolean =
            points.size == 4 && points.get(0).toDouble() == 1.0
        // For [1, r, g, b] the list becomes [0, r, g, b, 1, r, g, b], the same color at positions
        // 0 and 1, so one color yields a two-stop gradient.
        if (startsAtOne) {
            points[0] = 0f
            points.add(1f)
            points.add(points[1])
            points.add(points[2])
            points.add(points[3])
            type = 2
        }

        if (isList) {
            reader.endArray()
        }

        // When the count is unknown, four values per stop are assumed. For example, 14 values give
        // 3 color stops and leave 2 for one alpha stop.
        if (type == -1) {
            type = points.size / 4
        }

        val positions: FloatArray = FloatArray(type)
        val colors: IntArray = IntArray(type)

        var r = 0
        var g = 0
        var b = 0
        var p = 0
        var i = 0

        // Channels are scaled by 255 and truncated, so 0.5 becomes 127; r and g are held until the
        // blue value completes each stop. A position not above the previous one is set to itself
        // plus 0.01, so stops 0.5 and 0.5 become 0.5 and 0.51.
        while (i < type * 4) {
            val colorIndex: Int = i / 4
            val value: Double = points[i].toDouble()
            when (i % 4) {
                0 -> if (colorIndex > 0) {
                    val pos = value.toFloat()
                    if (positions[colorIndex - 1] >= pos) {
                        positions[colorIndex] = pos + 0.01f
                    } else {
                        positions[colorIndex] = value.toFloat()
                    }
                } else {
                    positions[colorIndex] = value.toFloat()
                }

                1 -> r = (value * 255).toInt()
                2 -> g = (value * 255).toInt()
                3 -> {
                    b = (value * 255).toInt()
                    val color: Int = Color.argb(255, r, g, b)
                    colors[colorIndex] = color
                }
            }
            i++
        }

        // Without trailing alpha data this plain result is what parse returns.
        var gradientColor: GradientColor = GradientColor(positions, colors)

        if (points.size > type * 4) {
            // The remaining values are alpha stops as (position, opacity) pairs.
            val count = (points.size - type * 4) / 2
            val alphaPositions = FloatArray(count)
            val opacities = FloatArray(count)
            p = 0
            var index: Int = type * 4
            while (index < points.size) {
                // type*4 is even, so even absolute indices hold positions and odd ones opacities;
                // p moves to the next pair after each opacity.
                if (index % 2 == 0) {
                    alphaPositions[p] = points[index]
                } else {
                    opacities[p] = points[index]
                    p++
                }
                index++
            }

            // Sorted union of the color stop and alpha stop positions, without duplicates
            var allPoints = gradientColor.positions
            // With no color stops the alpha positions alone become the merged list.
            if (allPoints.size == 0) {
                allPoints = alphaPositions
            } else if (count != 0) {
                // Merges the two sorted arrays with two pointers; an exhausted side reads as NaN,
                // and since every comparison with NaN is false, the other side is taken. Equal
                // positions fill one slot and advance both sides, leaving surplus slots at the end
                // for copyOf to drop. Colors [0, 0.5, 1] with alphas [0, 1] fill [0, 0.5, 1, NaN,
                // NaN] with two duplicates, trimmed to [0, 0.5, 1].
                val allPoints1 = FloatArray(allPoints.size + count)
                var positionsIndex = 0
                var allPointsIndex = 0
                var removeDuplicate = 0
                for (i2 in allPoints1.indices) {
                    val colorStopPosition: Float =
                        if (positionsIndex < allPoints.size) allPoints[positionsIndex] else Float.NaN
                    val alphaStopPosition: Float =
                        if (allPointsIndex < count) alphaPositions[allPointsIndex] else Float.NaN
                    if (alphaStopPosition.isNaN() || colorStopPosition < alphaStopPosition) {
                        allPoints1[i2] = colorStopPosition
                        positionsIndex++
                    } else if (colorStopPosition.isNaN() || alphaStopPosition < colorStopPosition) {
                        allPoints1[i2] = alphaStopPosition
                        allPointsIndex++
                    } else { // Eq
                        allPoints1[i2] = colorStopPosition
                        positionsIndex++
                        allPointsIndex++
                        removeDuplicate++
                    }
                }
                if (removeDuplicate != 0) { // Has repeat value
                    allPoints = allPoints1.copyOf(allPoints1.size - removeDuplicate)
                } else {
                    allPoints = allPoints1
                }
            }

            // Create a new gradient color for this union array
            val mergedColors = IntArray(allPoints.size)
            // binarySearch returns the index when the offset is present, or -(insertion point) - 1
            // when it is not; each merged position gets one ARGB value.
            for (j in mergedColors.indices) {
                val offset: Float = allPoints[j]
                val colorIndex = positions.binarySearch(offset)
                var alphaIndex = alphaPositions.binarySearch(offset)
                val colors: IntArray = gradientColor.colors
                // This branch runs when the offset is a color stop and the alpha position is
                // either absent or the first one, so the color is kept and alpha is interpolated
                // between the surrounding alpha stops. Alpha stops 0 and 1 with opacities 1 and
                // 0.5 give 0.75 at offset 0.5, which is alpha 191.
                if (colorIndex >= 0 && alphaIndex <= 0) { // Colors has it. (take color data directly)
                    val argb = colors[colorIndex]
                    val alpha = run {

                        // Before the first alpha stop, or with only one alpha stop, the first
                        // opacity applies.
                        if (count < 2 || offset <= alphaPositions[0]) {
                            return@run (opacities[0] * 255).toInt()
                        }

                        var idx = 1
                        while (idx < count) {
                            val time1 = alphaPositions[idx]
                            // Stops at the first alpha stop at or past the offset, or at the last
                            // one. When the offset lies at or beyond that stop, its opacity is
                            // used unchanged.
                            if (time1 >= offset || idx == count - 1) {
                                val value = if (time1 <= offset) {
                                    opacities[idx]
                                } else {
                                    val time0 = alphaPositions[idx - 1]
                                    MiscUtils.lerp(
                                        opacities[idx - 1], opacities[idx],
                                        (offset - time0) / (time1 - time0)
                                    )
                                }
                                return@run (value * 255).toInt()
                            }
                            idx++
                        }
                        throw IllegalArgumentException("Unreachable code.")
                    }
                    mergedColors[j] = Color.argb(alpha, Color.red(argb), Color.green(argb), Color.blue(argb))
                } else { // Colors has not it. (lerp to get this color)
                    // Otherwise the opacity is taken without interpolation: from the alpha stop at
                    // the offset, or when there is none, from the insertion point, the next alpha
                    // stop after it.
                    if (alphaIndex < 0) {
                        alphaIndex = -(alphaIndex + 1)
                    }
                    val alpha = opacities[alphaIndex]
                    val argb = run {
                        // With a single color, or at the first color position, the first color is
                        // returned as parsed, with alpha 255.
                        if (colors.size < 2 || offset == positions[0]) {
                            return@run colors[0]
                        }

                        var idx = 1
                        while (idx < type) {
                            val time1 = positions[idx]
                            // Finds the color segment holding the offset. Past the last color
                            // stop, that stop's color is used with the chosen alpha. Otherwise the
                            // two neighbours are blended by GammaEvaluator at ratio (offset -
                            // time0) / (time1 - time0); for example, 0.25 between stops 0 and 0.5
                            // gives 0.5.
                            if (time1 >= offset || idx == type - 1) {
                                if (idx == type - 1 && offset >= time1) {
                                    return@run Color.argb(
                                        (alpha * 255).toInt(),
                                        Color.red(colors[idx]),
                                        Color.green(colors[idx]),
                                        Color.blue(colors[idx])
                                    )
                                }
                                val time0 = positions[idx - 1]
                                val colorA = colors[idx - 1]
                                val colorB = colors[idx]
                                val ratio = (offset - time0) / (time1 - time0) // 0 ~ 1.0
                                val argb = GammaEvaluator.evaluate(ratio, colorA, colorB)
                                return@run Color.argb(
                                    (alpha * 255).toInt(), Color.red(argb),
                                    Color.green(argb), Color.blue(argb)
                                )

                            }
                            idx++
                        }
                        throw IllegalArgumentException("Unreachable code.")
                    }
                    mergedColors[j] = argb
                }
            }
            // Positions are now the merged list, and every color carries its computed alpha.
            gradientColor = GradientColor(allPoints, mergedColors)
        }
        return gradientColor
    }

    /**
     * Together with isValueChanged and isEmpty, these answers are constants that read no state.
     */
    override fun getEndProgress(): Float {
        return 1.0f
    }

    override fun getStartDelayProgress(): Float {
        return 0.0f
    }

    /**
     * Types 15 to 18 map to TreeSet, ArrayDeque, ConcurrentSkipListMap and TreeMap; every other
     * value, including the default 10, yields a LinkedTreeMap.
     */
    override fun construct(): Any {
        return when (type) {
            15 -> TreeSet<Any>()

            16 -> ArrayDeque<Any>()

            17 -> ConcurrentSkipListMap<Any, Any>()

            18 -> TreeMap<Any, Any?>()

            else -> LinkedTreeMap<Any, Any?>()
        }
    }

    override fun isEmpty(): Boolean {
        return true
    }
}
