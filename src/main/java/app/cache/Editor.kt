package app.cache

import okio.Path
import util.Closer
import java.io.IOException

/** Edits the values for an entry. */
class Editor(
  val cache: DiskLruCache,
  val entry: Entry,
) {
  /**
   * One flag per value slot, so index must be 0 or 1.
   */
  val written = BooleanArray(2)
  var closed = false

  @Throws(IOException::class)
  fun getFile(index: Int): Path {
    synchronized(cache) {
      // A closed editor rejects further access, so a file cannot be handed out after commit.
      check(!closed) { "editor is closed" }
      written[index] = true
      val dirtyFile = entry.dirtyFiles[index]
      val fileSystem = cache.fileSystem
      if (!fileSystem.exists(dirtyFile)) {
        // Create the empty file so that it exists for the edit.
        Closer.closeQuietly(fileSystem.sink(dirtyFile))
      }

      return dirtyFile
    }
  }

  /**
   * Completes this edit with the given result if this editor is still the entry's current one,
   * then closes the editor.
   */
  @Throws(IOException::class)
  fun commit(success: Boolean) {
    synchronized(cache) {
      check(!closed) { "editor is closed" }
      if (entry.currentEditor == this) {
        cache.completeEdit(this, success)
      }
      // Closed even when no longer the entry's current editor, so a second commit throws.
      closed = true
    }
  }
}
