package lazyinit

/** Marks a lazy value not computed yet. */
object UninitializedValue {
    @JvmField
    val INSTANCE: Any = this
}
