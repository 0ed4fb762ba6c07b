package transport

/** Told when a sent event was scheduled; error is null on success. */
fun interface ScheduleCallback {
    fun onSchedule(error: Exception?)
}
