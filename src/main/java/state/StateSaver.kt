package state

/**
 * Saves a holder's values when its owner's state is saved.
 */
class StateSaver(private val kind: Int, private val holder: Any)
