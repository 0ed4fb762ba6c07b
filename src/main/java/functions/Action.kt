package functions

/** A piece of work that yields a value: a Supplier of any value. */
typealias Action = Supplier<Any?>
