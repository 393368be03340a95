package concurrent

/** Qualifiers that tell the app's executors apart when they are looked up as components. */
annotation class BackgroundExecutorTag

/**
 * Each tag marks one executor, so lookups by qualifier never collide.
 */
annotation class LightweightExecutorTag

annotation class BlockingExecutorTag

annotation class UiExecutorTag
