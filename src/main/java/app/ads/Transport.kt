package app.ads

import transport.Encoding

/**
 * A transport's destination; withPriority gives the same destination for events of that priority.
 */
class TransportTarget(val name: String, val extras: ByteArray?, val priority: Any?) {
    fun withPriority(priority: Any?): TransportTarget = TransportTarget(name, extras, priority)
}

/**
 * Sends transport events: its clocks stamp them and its scheduler schedules them.
 */
class TransportEngine(val eventClock: Clock, val uptimeClock: Clock, val scheduler: Any) {
    fun interface Clock {
        fun getTime(): Long
    }
}

/**
 * An event's payload once encoded.
 */
class EncodedEvent(val encoding: Encoding, val bytes: ByteArray)

/**
 * An event as scheduled: its name, payload, times and metadata.
 */
class TransportEvent(
    val transportName: String,
    val payload: EncodedEvent,
    val eventMillis: Long,
    val uptimeMillis: Long,
    val code: Int?,
    val productId: Int?,
    val metadata: Map<String, String>
)

class EventBuilder {
    var metadata: HashMap<String, String>? = null
    var eventMillis = 0L
    var uptimeMillis = 0L
    var transportName: String? = null
    var payload: EncodedEvent? = null
    var code: Int? = null
    var productId: Int? = null

    fun build(): TransportEvent =
        TransportEvent(transportName!!, payload!!, eventMillis, uptimeMillis, code, productId, metadata ?: HashMap())
}
