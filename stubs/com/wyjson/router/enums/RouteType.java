// Stand-in for GoRouter's RouteType.
package com.wyjson.router.enums;

/** What a route leads to. */
public enum RouteType {
    ACTIVITY, FRAGMENT
}
