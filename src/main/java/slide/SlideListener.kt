package slide

/**
 * Told how far a TranslationView has been moved, in pixels.
 */
fun interface SlideListener {
    /**
     * [slideOffset] is a distance in pixels, not a fraction.
     */
    fun onSlide(slideOffset: Float)
}
