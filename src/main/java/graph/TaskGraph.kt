package graph

/** The links between startup tasks by id: a linked task runs after the task it is linked to. */
object TaskGraph {
    private val links = mutableMapOf<String, MutableSet<String>>()

    /** [next] runs after [id]. */
    fun link(id: String, next: String) {
        // A linked set keeps links in the order they were added and ignores a duplicate link.
        links.getOrPut(id) { linkedSetOf() }.add(next)
    }

    /** The ids linked to run after [id]. */
    fun next(id: String): Set<String> = links[id].orEmpty()
}
