package paging

/**
 * A server result that a paged list shows: the items of this page, whether a next page follows,
 * and whether it answers a refresh.
 */
abstract class PagedResult {
    /**
     * Items of this page only, not of earlier pages.
     */
    abstract fun getPageData(): List<Any>

    abstract fun hasMore(): Boolean

    abstract fun isRefresh(): Boolean
}
