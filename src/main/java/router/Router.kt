package router

import app.route.RouteInitializer
import com.wyjson.router.module.route.`App$$Route`
import routemeta.RouteBuilder
import routing.RouteRegistry

/** Builds the navigation card for a route path. */
object Router {
    // RouteInitializer registers one group per instance: 0 app, 1 system, 2 media, 3 user.
    private val registered by lazy {
        // Groups 0 to 3 are registered once in all.
        for (group in 0..3) {
            RouteInitializer(`App$$Route`(), group).register()
        }
    }

    fun build(path: String) = Card(path)

    /** The route for [path]; the route groups register the first time a path is not found. */
    internal fun route(path: String): RouteBuilder = RouteRegistry.routes[path] ?: run {
        // Reading it runs registration the first time only. A path still missing afterwards makes
        // getValue throw.
        registered
        RouteRegistry.routes.getValue(path)
    }
}
