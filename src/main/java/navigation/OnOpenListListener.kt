package navigation

import page.ListPage

/**
 * A My List page whose edit action opens the list editor.
 */
interface OnOpenListListener : ListPage {
    fun onOpenList()

    /**
     * Each press of the edit button opens the editor.
     */
    override fun onPageVisible() = onOpenList()
}
