package components

/** What a component declares: its dependencies and the event types it publishes. */
class ComponentSpec(
    val dependencies: Set<DependencySpec>,
    val publishedEvents: Set<Class<*>>,
)
