package slide

/**
 * Told how far a TranslationView has been moved, in pixels.
 */
interface SlideListener {
    fun onSlide(slideOffset: Float)
}
