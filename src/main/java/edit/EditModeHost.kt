package edit

import page.ListPage

/**
 * A My List page whose edit action switches its selection mode on or off.
 */
interface EditModeHost : ListPage {
    fun toggleEditMode()

    /**
     * Each press of the edit button flips the mode.
     */
    override fun onPageVisible() = toggleEditMode()
}
