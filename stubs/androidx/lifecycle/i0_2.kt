package androidx.lifecycle

import extras.ViewModelExtras

/** Short name for SavedStateHandleSupport. */
object i0_2 {
    /** createSavedStateHandle: the handle of the model being created, from its extras (default args). */
    @JvmStatic
    fun c(extras: ViewModelExtras): SavedStateHandle =
        SavedStateHandle.createHandle(null, extras.map[ViewModelExtras.DEFAULT_ARGS_KEY] as android.os.Bundle?)
}
