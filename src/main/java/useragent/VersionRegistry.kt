package useragent

/** The "name/version" entries of the libraries in the app. */
class VersionRegistry {
    /**
     * A HashSet, so duplicate entries are dropped and insertion order is lost.
     */
    @JvmField
    val entries: MutableSet<String> = HashSet()
}
