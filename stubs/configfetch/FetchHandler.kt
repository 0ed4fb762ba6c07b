// Stand-in for Firebase Remote Config: no server, so a fetch brings no values and the defaults stay active; no real-time updates arrive.
package configfetch

/** The fetcher's defaults. */
object FetchHandler {
    /** 12 hours, in seconds. */
    const val DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L
}
