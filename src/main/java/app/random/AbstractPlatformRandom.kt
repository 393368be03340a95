package app.random

/** A kotlin Random that takes its bits from a java.util.Random, [impl]. */
abstract class AbstractPlatformRandom : kotlin.random.Random() {
    abstract val impl: java.util.Random

    /**
     * Keeps the top bitCount bits. The mask makes bitCount 0 return 0.
     */
    override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
