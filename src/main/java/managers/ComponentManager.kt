/*
 * Builds and caches one component per ComponentManager, created on the first generatedComponent
 * call under double-checked locking. The public constructor pairs two managers on the same
 * activity. The outer one builds an ActivityComponentBuilder. The inner, retained one fetches a
 * RetainedComponentViewModel from the activity's view-model store. The outer manager asks the
 * inner one first, so the activity component wraps the retained component and its app component.
 */
package managers

import androidx.activity.ComponentActivity
import androidx.appcompat.app.h_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.q0
import app.di.provider.ActivityComponentBuilder
import app.di.provider.RetainedComponentBuilder
import app.viewmodel.DelegatingViewModelFactory
import extras.ViewModelExtras
import generated.GeneratedComponentOwner
import host.HostActivity
import kotlin.reflect.KClass

/**
 * Creates a screen's component once. The screen's manager builds the activity component; its
 * delegate, the retained manager, keeps the retained component in a view model of the screen.
 */
class ComponentManager private constructor(
    @JvmField val owner: ComponentActivity,
    @JvmField val delegate: Any,
    private val retained: Boolean
) {
    /**
     * The inner manager gets the activity itself as its delegate, which the retained branch of
     * createComponent casts to HostActivity.
     */
    constructor(activity: ComponentActivity) : this(activity, ComponentManager(activity, activity, true), false)

    @Volatile
    private var component: Any? = null

    fun generatedComponent(): Any? {
        // Fast path without the lock once the component exists; the volatile field makes the
        // stored component visible to other threads.
        component?.let { return it }
        synchronized(this) {
            if (component == null) component = createComponent()
            return component
        }
    }

    private fun createComponent(): Any = if (retained) {
        (viewModelProvider(owner, delegate as HostActivity).get(RetainedComponentViewModel::class) as RetainedComponentViewModel).component
    } else {
        // Throws IllegalStateException unless the application owns a generated component.
        check(owner.application is GeneratedComponentOwner) {
            "Hilt Activity must be attached to an @HiltAndroidApp Application. Found: " + owner.application.javaClass
        }
        val retainedComponent = (delegate as ComponentManager).generatedComponent() as RetainedComponentBuilder
        ActivityComponentBuilder(retainedComponent.appComponent, retainedComponent, owner)
    }

    /** The screen's view models made by the retained-component factory. */
    class RetainedViewModels(private val provider: ViewModelProvider) {
        fun get(modelClass: KClass<*>): Any = provider.get(modelClass.java.asSubclass(ViewModel::class.java))
    }

    companion object {
        @JvmStatic
        fun viewModelProvider(owner: ComponentActivity, host: HostActivity): RetainedViewModels {
            // Takes extras from d() when owner is an h_2, and otherwise uses an empty
            // ViewModelExtras.
            val extras = (owner as? h_2)?.d() ?: ViewModelExtras()
            val factory = q0.toFactory(DelegatingViewModelFactory(1, host), extras)
            return RetainedViewModels(ViewModelProvider(owner as ViewModelStoreOwner, factory))
        }
    }
}
