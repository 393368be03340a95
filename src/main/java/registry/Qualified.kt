package registry

/** A component type together with the annotation that qualifies it. */
data class Qualified<T>(val qualifier: Class<out Annotation>, val type: Class<out T>)
