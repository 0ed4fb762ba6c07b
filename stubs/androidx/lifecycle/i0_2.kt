package androidx.lifecycle

import extras.ViewModelExtras

/** Short name for SavedStateHandleSupport. */
object i0_2 {
    /** createSavedStateHandle: the handle of the model being created, from its extras (default args). */
    @JvmStatic
    fun c(extras: ViewModelExtras): SavedStateHandle =
        SavedStateHandle.createHandle(null, extras.map[ViewModelExtras.DEFAULT_ARGS_KEY] as android.os.Bundle?)

    /** savedStateHandlesVM: the owner's holder of saved state handles, made once per owner's store. */
    @JvmStatic
    fun f(owner: ViewModelStoreOwner): SavedStateHandlesVM =
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SavedStateHandlesVM() as T
        }).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java)

    /** The saved state handles of one owner, by key. */
    class SavedStateHandlesVM : ViewModel() {
        val handles: MutableMap<String, SavedStateHandle> = LinkedHashMap()
    }
}
