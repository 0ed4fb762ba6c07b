/*
 * Builder collects the provided type, its dependencies, a type number and the factory. build turns
 * them into a Component, whose private constructor leaves the builder as the way to make one.
 */
package components

/** A component: the type it provides, its dependencies and the factory that makes it. */
class Component<T> private constructor(
    val provided: Class<T>,
    val dependencies: List<Dependency>,
    val type: Int,
    val factory: ComponentFactory?
) {
    fun interface ComponentFactory {
        fun create(container: Any?): Any?
    }

    class Builder<T>(private val provided: Class<T>) {
        var type = 0
        var factory: ComponentFactory? = null
        private val dependencies = ArrayList<Dependency>()

        fun add(dependency: Dependency): Builder<T> {
            dependencies.add(dependency)
            return this
        }

        fun build(): Component<T> {
            // build throws IllegalStateException when no factory was set; type stays 0 unless
            // assigned.
            checkNotNull(factory) { "Missing required property: factory." }
            return Component(provided, dependencies, type, factory)
        }
    }

    companion object {
        @JvmStatic
        fun <T> builder(provided: Class<T>): Builder<T> = Builder(provided)
    }
}
