package ranges

/** Ints from [first] to [last] by [step]. */
open class IntProgression(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int)
