// Stands in for GoRouter's ParamType (com.wyjson.router.enums): the route parameter types RouteInitializer declares.
package com.wyjson.router.enums;

public enum ParamType {
    Int, Boolean, String
}
