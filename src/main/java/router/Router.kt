package router

import com.wyjson.router.module.route.`App$$Route`
import routegroup.RouteGroup
import routemeta.RouteBuilder
import routing.RouteRegistry

/** Builds the navigation card for a route path. */
object Router {
    // app.route.RouteInitializer registers one group per instance: 0 app, 1 system, 2 media, 3 user.
    // It names screens that are not all in the build yet, so it is found by name; once it compiles,
    // this becomes a constructor call.
    private val registered by lazy {
        val type = Class.forName("app.route.RouteInitializer")
        for (group in 0..3) {
            val initializer = type.getConstructor(`App$$Route`::class.java, Int::class.java)
                .newInstance(`App$$Route`(), group)
            (initializer as RouteGroup).register()
        }
    }

    fun build(path: String) = Card(path)

    /** The route for [path]; the route groups register the first time a path is not found. */
    internal fun route(path: String): RouteBuilder = RouteRegistry.routes[path] ?: run {
        registered
        RouteRegistry.routes.getValue(path)
    }
}
