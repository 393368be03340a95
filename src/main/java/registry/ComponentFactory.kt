package registry

/** Builds a component from the components of the container. */
interface ComponentFactory {
    /**
     * Components it needs come from the container.
     */
    fun create(container: ComponentContainer): Any
}
