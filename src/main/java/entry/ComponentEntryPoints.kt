package entry

import generated.GeneratedComponentOwner

/** Finds the component behind an owner (also named EntryPointLookup): the owner's own, else itself. */
object ComponentEntryPoints {
    @JvmStatic
    fun get(component: Any, entryPoint: Class<*>): Any {
        val generated = if (component is GeneratedComponentOwner) component.generatedComponent() else component
        return entryPoint.cast(generated) as Any
    }

    @JvmStatic
    fun find(component: Any, entryPoint: Class<*>): Any = get(component, entryPoint)
}
