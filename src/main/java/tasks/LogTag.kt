package tasks

/** The tag a fine log line starts with. */
class LogTag(val name: String)
