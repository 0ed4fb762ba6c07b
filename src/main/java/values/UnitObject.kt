package values

/** The one value of a call that gives nothing. */
typealias UnitObject = Unit
