package app.viewmodel

/** The lifecycle of the view models made by one view model component; ends when the model is cleared. */
class ViewModelLifecycle {
    var cleared = false
        private set

    fun onCleared() {
        cleared = true
    }
}
