package keyframes

import com.airbnb.lottie.value.Keyframe

/** The keyframes of an animated value, asked where the animation's progress falls among them. */
interface KeyframesWrapper {
    /**
     * When it is empty, no keyframe is current.
     */
    fun isEmpty(): Boolean

    fun isValueChanged(progress: Float): Boolean

    /**
     * The keyframe that the last given progress fell in.
     */
    fun getCurrentKeyframe(): Keyframe<*>

    fun getStartDelayProgress(): Float

    fun getEndProgress(): Float

    fun isCachedValueEnabled(progress: Float): Boolean
}
