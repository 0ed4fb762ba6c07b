package app.time

/** A time source; c() is the time in milliseconds. */
interface Clock {
    fun c(): Long
}
