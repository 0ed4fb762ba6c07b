package components

import errors.MissingDependencyException
import events.EventPublisher

/** The publisher handed to a component that declared no published events: it refuses to publish. */
class BlockedPublisher : EventPublisher {
    override fun publish(event: Any) {
        throw MissingDependencyException("Attempting to publish an undeclared event $event.")
    }
}
