// Stands in for GoRouter's generated route-group holder (com.wyjson.router.module.route.App$$Route): RouteInitializer only takes and keeps one.
package com.wyjson.router.module.route;

public class App$$Route {
}
