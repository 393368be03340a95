package cachekey;

import request.RequestOptions;

/**
 * Builds a string cache key from a source object and its request options.
 */
public interface KeyGenerator {
    String generateKey(Object obj, RequestOptions options);
}
