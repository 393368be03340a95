package event

/**
 * Asks screens to reload. [code] is a bit mask (1 user, 2 dramas, lists 3); the default reaches
 * every screen. [id] names the drama that changed, when there is one.
 */
class RefreshEvent(val code: Int = -1, val id: Int? = null)
