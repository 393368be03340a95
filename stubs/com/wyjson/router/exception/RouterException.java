// Stand-in for GoRouter's RouterException.
package com.wyjson.router.exception;

public class RouterException extends RuntimeException {
    public RouterException(String message) {
        super(message);
    }
}
