package routing

/** The router itself; the route groups make sure it exists before they register. */
object RouterCore
