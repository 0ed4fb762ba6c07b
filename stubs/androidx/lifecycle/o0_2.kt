package androidx.lifecycle

import closing.ViewModelResources

/** Short name for ViewModel; a holds the closeables closed when the model is cleared. */
abstract class o0_2 : ViewModel() {
    @JvmField
    val a: ViewModelResources? = ViewModelResources()

    override fun onCleared() {
        a?.clear()
    }
}
