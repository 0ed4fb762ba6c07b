package flow

/**
 * A value that can be watched: the latest one is value.
 */
interface ValueFlow {
    val value: Any?
}
