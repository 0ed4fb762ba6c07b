package functions

/** A piece of work that yields a value. */
fun interface Action {
    fun invoke(): Any?
}
