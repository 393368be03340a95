package useragent

/** The user agent: prefix, then the registered library versions. */
class UserAgentBuilder(@JvmField val prefix: String, @JvmField val registry: VersionRegistry) {
    companion object {
        /**
         * Entries are joined by single spaces, in the set's iteration order.
         */
        @JvmStatic
        fun join(versions: Set<*>): String = versions.joinToString(" ")
    }
}
