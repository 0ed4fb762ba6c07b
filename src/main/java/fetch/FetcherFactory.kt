package fetch

/**
 * Makes a fetcher for a data type.
 */
fun interface FetcherFactory {
    fun create(data: Any): Any?
}
