package callbacks

/**
 * Told when a location update request was registered (or failed to be).
 */
fun interface UpdateRequestCallback {
    fun onRequestDone(success: Boolean)
}
