/*
 * Splits view model creation by whether the requested class is a key in viewModelClasses. Listed
 * classes go to a kind-0 DelegatingViewModelFactory built from the LoadingDialog, and all others
 * go to delegate. creationCallbackKey is the key that factory reads from the extras to find a
 * creation callback.
 */
package app.viewmodel

import app.util.createViewModel

import androidx.lifecycle.o0_2
import androidx.lifecycle.q0

import classmap.ClassKeyMap

import dialog.LoadingDialog

import extras.ViewModelExtras

import keys.CreationCallbackKey

public class HiltAwareViewModelFactory(
    @JvmField val viewModelClasses: ClassKeyMap,
    @JvmField val delegate: q0,
    component: LoadingDialog
) : q0 {

    /**
     * Built once per instance, so every listed class shares this kind-0 factory and its
     * LoadingDialog.
     */
    @JvmField
    val hiltFactory: DelegatingViewModelFactory = DelegatingViewModelFactory(0, component)

    /**
     * Listed classes throw here instead of reaching delegate.
     */
    override fun a(modelClass: Class<*>): o0_2 {
        if (viewModelClasses.containsKey(modelClass)) {
            throw UnsupportedOperationException(
                "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error."
            )
        }
        return delegate.a(modelClass)
    }

    override fun b(modelClass: kotlin.jvm.internal.ClassReference, extras: ViewModelExtras): o0_2 {
        return createViewModel(this, modelClass, extras)
    }

    override fun c(modelClass: Class<*>, extras: ViewModelExtras): o0_2 {
        return if (viewModelClasses.containsKey(modelClass))
            hiltFactory.c(modelClass, extras)
        else delegate.c(modelClass, extras)
    }

    public companion object {
        /**
         * A single shared instance, so the factory's lookup and whoever puts the callback into the
         * extras use the same key object.
         */
        @JvmField
        public val creationCallbackKey: CreationCallbackKey = CreationCallbackKey()
    }
}
