package scheduling

/**
 * Schedules one event for its transport target, then tells callback.
 */
class ScheduleTask(
    private val scheduler: EventScheduler,
    private val target: Any,
    private val callback: Any,
    private val event: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        synchronized(scheduler.scheduled) {
            scheduler.scheduled.add(event)
        }
    }
}
