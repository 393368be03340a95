package event

/**
 * A request that failed, as a screen sees it: the request's url, the error, the server's error code
 * and message, whether the caller wants the error shown, and the request's loading type (2 = the
 * request drives the status page).
 */
class LoadStatus(
    val requestUrl: String,
    val throwable: Throwable,
    val errorCode: Int,
    val errorMessage: String,
    val showError: Boolean,
    val loadingType: Int
)
