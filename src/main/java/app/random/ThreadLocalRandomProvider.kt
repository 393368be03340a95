/*
 * Supplies random numbers from ThreadLocalRandom, fetching the calling thread's generator on every
 * call instead of holding one, so no instance is shared across threads.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : AbstractPlatformRandom() {

    /**
     * A getter, not a stored field, because current() belongs to whichever thread calls it.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

}
