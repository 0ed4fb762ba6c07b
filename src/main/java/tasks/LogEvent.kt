package tasks

/** An event written to the fine log. */
class LogEvent(val name: String)
