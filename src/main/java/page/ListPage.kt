package page

/**
 * A page of the My List tab; the tab's edit button calls onPageVisible on the page in view.
 */
interface ListPage {
    /**
     * This is called only on the page in view.
     */
    fun onPageVisible()
}
