package support

/** A screen that can show a status page with a message; [loadSir] is the caller's code or icon. */
interface MessageHandler {
    /**
     * [loadSir] is passed through as given, and [message] may be null.
     */
    fun showStatus(loadSir: Int, message: String?)
}
