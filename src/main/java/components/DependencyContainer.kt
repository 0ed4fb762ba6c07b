/*
 * Dependency lookups by class or by QualifiedType, each returning a value, a set, a ValueProvider
 * or a DeferredValue.
 */
package components

import inject.ValueProvider

/** Where a component gets its dependencies. */
interface DependencyContainer {
    fun getComponent(type: Class<*>): Any?

    fun getDependency(qualified: QualifiedType): Any?

    fun getDependencySet(qualified: QualifiedType): Set<*>

    fun getProvider(qualified: QualifiedType): ValueProvider

    fun getDeferred(qualified: QualifiedType): DeferredValue

    fun getProviderFor(type: Class<*>): ValueProvider
}
