// Stands in for GoRouter's RouterException (com.wyjson.router.exception): the cause set on a blocked jump.
package com.wyjson.router.exception;

public class RouterException extends RuntimeException {
    public RouterException(String message) {
        super(message);
    }
}
