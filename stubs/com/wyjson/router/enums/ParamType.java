// Stand-in for GoRouter's ParamType.
package com.wyjson.router.enums;

/** The type a route parameter is declared with. */
public enum ParamType {
    Boolean, Int, String
}
