/*
 * Holds a single java.util.logging logger that task code shares.
 */
package tasks

import java.util.logging.Logger

object LoggerHolder {
    @JvmField
    val log: Logger = Logger.getLogger("TaskRunner")
}
