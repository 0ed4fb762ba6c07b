package transport

/** Turns an event's payload into the bytes that are sent. */
fun interface Transformer {
    fun apply(payload: Any?): Any?
}
