package mapping

/**
 * Maps a request's data to the type a fetcher takes.
 */
fun interface Mapper {
    fun map(data: Any): Any?
}
