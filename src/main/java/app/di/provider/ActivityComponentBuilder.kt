package app.di.provider

import android.app.Activity
import app.databinding.ConfirmDialogBinding
import app.di.ScopedProvider
import app.providers.ComponentProvider
import javax.inject.Provider

/**
 * A screen's activity component (also named ActivityComponentImpl): the singleton and retained
 * components and the screen's own bindings, set up once.
 */
class ActivityComponentBuilder(
    @JvmField val singletonComponent: AppComponentImpl,
    @JvmField val retainedComponent: RetainedComponentBuilder,
    @JvmField val activity: Activity
) {
    val appComponent: AppComponentImpl get() = singletonComponent
    val component: AppComponentImpl get() = singletonComponent

    private var initialized = false

    /** The screen's exit dialog views, inflated once for this screen. */
    lateinit var exitDialogBindingProvider: Provider<ConfirmDialogBinding>
        private set

    @Suppress("UNCHECKED_CAST")
    fun initialize() {
        if (!initialized) {
            initialized = true
            exitDialogBindingProvider = ScopedProvider.of(ComponentProvider(4, this)) as Provider<ConfirmDialogBinding>
        }
    }

    fun inject() = initialize()
    fun prepare() = initialize()
    fun build() = initialize()
}
