package routegroup

/** One group of routes, put into routing.RouteRegistry by [register]. */
interface RouteGroup {
    /**
     * Commits this group's routes; a path committed again replaces the earlier route.
     */
    fun register()
}
