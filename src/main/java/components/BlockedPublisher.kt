package components

import errors.MissingDependencyException
import events.EventPublisher

/**
 * The publisher handed to a component: events of the types it declared go on to the real
 * publisher, any other event is refused.
 */
class BlockedPublisher(private val allowed: Set<Class<*>>, private val publisher: EventPublisher) : EventPublisher {
    override fun publish(event: Any) {
        if (!allowed.contains(event.javaClass)) {
            throw MissingDependencyException("Attempting to publish an undeclared event $event.")
        }
        publisher.publish(event)
    }
}
