package common

/** A library's name and version, as a component publishes it. */
data class NamedImpl(val firstName: String, val lastName: String)
