package routeconfig

/** The route table's configuration; the route groups read it before they register. */
class RouteConfig
