package support

/** What a status page shows: a code (an error code or an icon) and its message. */
class StatusAction(val code: Int = 0, val message: String? = "")
