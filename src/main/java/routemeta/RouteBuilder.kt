package routemeta

import com.wyjson.router.enums.ParamType
import com.wyjson.router.enums.RouteType
import routing.RouteRegistry

/** A route being declared: its parameters, then what it leads to. */
class RouteBuilder(val path: String) {
    val params = mutableMapOf<String, ParamType>()
    lateinit var destination: Class<*>
    lateinit var type: RouteType

    fun putParam(name: String, type: ParamType) {
        params[name] = type
    }

    fun commitActivity(destination: Class<*>) = commit(destination, RouteType.ACTIVITY)

    /** Registers this route for [path], leading to [destination]. */
    fun commit(destination: Class<*>, type: RouteType) {
        this.destination = destination
        this.type = type
        // A later commit for the same path replaces this one. destination and type are lateinit,
        // so reading them before commit throws.
        RouteRegistry.routes[path] = this
    }
}
