package scheduling

import java.util.concurrent.Executor

/**
 * Schedules transport events on its executor; the scheduled ones are kept in order.
 */
class EventScheduler(val executor: Executor) {
    val scheduled = ArrayList<Any>()
}
