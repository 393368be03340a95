package routing

import routeconfig.RouteConfig
import routemeta.RouteBuilder

/** The registered routes by path. */
object RouteRegistry {
    @JvmField
    val config = RouteConfig()

    /**
     * A later commit for the same path overwrites the earlier entry.
     */
    val routes = mutableMapOf<String, RouteBuilder>()

    /** Starts a route for [path]; it is registered when it is committed. */
    @JvmStatic
    fun build(path: String) = RouteBuilder(path)
}
