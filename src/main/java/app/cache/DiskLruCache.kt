package app.cache

import okio.FileSystem
import okio.Path

/** A cache of entries whose files live in [fileSystem]; an [Editor] writes an entry's dirty files. */
class DiskLruCache(val fileSystem: FileSystem) {

    /**
     * Ends the entry's edit: on success each written dirty file becomes the entry's clean file,
     * otherwise the dirty files are deleted.
     */
    fun completeEdit(editor: Editor, success: Boolean) {
        // Only a file this edit wrote and that still exists is committed. Anything else is deleted
        // and leaves that index's clean file as it was.
        val entry = editor.entry
        for (i in entry.dirtyFiles.indices) {
            val dirty = entry.dirtyFiles[i]
            if (success && editor.written[i] && fileSystem.exists(dirty)) {
                fileSystem.atomicMove(dirty, entry.cleanFiles[i])
            } else {
                fileSystem.delete(dirty)
            }
        }
        // Cleared after the loop, so the entry frees up for a new edit only once its dirty files
        // are settled.
        entry.currentEditor = null
    }
}

/** One cache entry: its committed files and the files an edit writes first. */
class Entry(val cleanFiles: List<Path>, val dirtyFiles: List<Path>) {
    var currentEditor: Editor? = null
}
