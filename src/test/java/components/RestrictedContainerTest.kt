/*
 * Checks that AdLoadHandler, given a ComponentSpec and a container, hands out an EventPublisher
 * that forwards only events whose type the spec declares. The container is a dynamic proxy that
 * answers every call with the one recording publisher, so whatever the handler asks of the
 * container resolves to it.
 */
package components

import app.ads.AdLoadHandler
import errors.MissingDependencyException
import events.EventPublisher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.lang.reflect.Proxy

class RestrictedContainerTest {
    @Test
    fun aComponentPublishesItsDeclaredEventsToTheRealPublisherOnly() {
        val published = ArrayList<Any>()
        val realPublisher = object : EventPublisher {
            override fun publish(event: Any) { published.add(event) }
        }
        // The app's container, which hands out its one publisher.
        val container = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DependencyContainer::class.java)) { _, _, _ -> realPublisher } as DependencyContainer
        // String is the only declared event type, so the String event must be recorded and the Int
        // 42 must throw MissingDependencyException.
        val restricted = AdLoadHandler(ComponentSpec(emptySet(), setOf(String::class.java)), container)
        val publisher = restricted.getComponent(EventPublisher::class.java) as EventPublisher
        publisher.publish("config updated")
        assertEquals(listOf<Any>("config updated"), published)
        assertThrows(MissingDependencyException::class.java) { publisher.publish(42) }
    }
}
