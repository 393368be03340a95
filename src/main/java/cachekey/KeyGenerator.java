/*
 * Turns a request's data object and its Coil options into a cache key string.
 */
package cachekey;

import coil.request.Options;

public interface KeyGenerator {
    String generateKey(Object obj, Options options);
}
