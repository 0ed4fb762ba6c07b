package holder

import extras.ViewModelExtras

/** Holds a screen's creation extras while the screen lives (also named SavedStateHolder). */
class ExtrasHolder(private val kind: Int) {
    var extras: ViewModelExtras? = null
}
