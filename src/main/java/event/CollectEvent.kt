package event

/** The series [playId] was collected ([isCollect] true) or uncollected. */
class CollectEvent(val playId: Int, val isCollect: Boolean)
