package checks

/** The component code's checks that a binding yields a value. */
object NullChecks {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    @JvmStatic
    fun requireProvided(value: Any?) {
        checkNotNull(value)
    }
}
