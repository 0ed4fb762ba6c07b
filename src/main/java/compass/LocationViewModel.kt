package compass

import androidx.lifecycle.o0_2

/** The compass screen's location, fetched when the model is created. */
class LocationViewModel(private val repository: LocationRepository) : o0_2() {
    val currentLocation = repository.currentLocation

    init {
        repository.refresh()
    }

    fun refresh() = repository.refresh()
}
