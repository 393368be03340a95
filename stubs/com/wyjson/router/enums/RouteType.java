// Stands in for GoRouter's RouteType (com.wyjson.router.enums): the route kinds RouteInitializer commits.
package com.wyjson.router.enums;

public enum RouteType {
    FRAGMENT
}
