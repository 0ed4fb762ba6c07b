package errors

/** A component asked for a dependency it did not declare, or one that is missing. */
class MissingDependencyException(message: String) : RuntimeException(message)
