/*
 * Builds an image-cache key string from a File: its path alone, or its path plus the last-modified
 * time, so that a rewritten file gets a fresh key.
 */
package cachekey;

import java.io.File;

import coil.request.Options;

public final class FileKeyGenerator implements KeyGenerator {
    public final boolean includeModified;

    public FileKeyGenerator(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String generateKey(Object obj, Options options) {
        // The cast requires obj to be a File; any other type throws ClassCastException.
        File file = (File) obj;
        if (!this.includeModified) {
            return file.getPath();
        }
        // File.lastModified() returns 0 for a missing file, so "/img/a.png" then yields
        // "/img/a.png:0".
        return file.getPath() + ":" + file.lastModified();
    }
}
