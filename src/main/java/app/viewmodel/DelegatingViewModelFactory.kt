/*
 * Creates view models in one of two ways chosen by kind, casting component to a different type for
 * each. Kind 0 treats component as a LoadingDialog and builds a fresh ViewModelComponentImpl from
 * its app component on every request. It returns the model either from a provider keyed by class
 * name or by handing an assisted factory to a creation callback taken from the extras. Any other
 * kind treats component as a HostActivity, climbs to its Application, and returns a new
 * RetainedComponentViewModel over the retained root component. b reaches c through
 * createViewModel, while a throws for every kind.
 */
package app.viewmodel

import androidx.lifecycle.i0_2
import androidx.lifecycle.o0_2
import androidx.lifecycle.q0

import android.app.Application
import android.content.ContextWrapper

import app.util.createViewModel

import app.di.provider.AppComponentImpl
import app.di.provider.ComponentProvider
import app.di.provider.RetainedComponentBuilder
import app.di.provider.ViewModelComponentImpl

import app.billing.BillingViewModel
import app.binding.BluetoothViewModel
import compass.CompassViewModel
import compass.LocationViewModel

import activity.HostActivity

import closing.ViewModelResources

import collect.FixedMap

import dialog.LoadingDialog

import entry.ComponentEntryPoints

import extras.ViewModelExtras

import holder.ExtrasHolder

import inject.InstanceProvider

import java.io.Closeable

import retained.RetainedComponentEntryPoint
import retained.RetainedComponentViewModel

class DelegatingViewModelFactory(
    @JvmField val kind: Int,
    @JvmField val component: Any
) : q0 {

    /**
     * modelClass is never read; both branches throw the same message, so only the extras-taking
     * path creates models.
     */
    override fun a(modelClass: Class<*>): o0_2 {
        return when (kind) {
            0 -> throw UnsupportedOperationException(
                "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error."
            )
            else -> throw UnsupportedOperationException(
                "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error."
            )
        }
    }

    /**
     * createViewModel calls c on this same factory with the extras, after passing modelClass
     * through b_2.o.
     */
    override fun b(modelClass: kotlin.jvm.internal.ClassReference, extras: ViewModelExtras): o0_2 {
        return createViewModel(this, modelClass, extras)
    }

    override fun c(modelClass: Class<*>, extras: ViewModelExtras): o0_2 {
        when (kind) {
            0 -> {
                // Builds a view model component and creates the model from its provider or assisted factory.
                val lifecycle = ViewModelLifecycle()
                // Kind 0 needs component to be a LoadingDialog, and this cast throws
                // ClassCastException otherwise; HiltAwareViewModelFactory supplies one.
                val loadingDialog = component as LoadingDialog
                i0_2.c(extras)
                val appComponent = loadingDialog.appComponent as AppComponentImpl
                val viewModelComponent = ViewModelComponentImpl()
                // All four providers share the app component and a third argument of 1, differing
                // only in the index 0 to 3.
                viewModelComponent.firstProvider = ComponentProvider(appComponent, 0, 1)
                viewModelComponent.secondProvider = ComponentProvider(appComponent, 1, 1)
                viewModelComponent.thirdProvider = ComponentProvider(appComponent, 2, 1)
                viewModelComponent.fourthProvider = ComponentProvider(appComponent, 3, 1)
                val entryPoint = ComponentEntryPoints.get(viewModelComponent, ViewModelFactoryEntryPoint::class.java) as ViewModelFactoryEntryPoint
                // Keys are class names, so the lookup uses modelClass.name, while the assisted
                // lookup below is keyed by the Class object itself.
                val provider = FixedMap.of(
                    BillingViewModel::class.java.name, entryPoint.firstProvider,
                    BluetoothViewModel::class.java.name, entryPoint.secondProvider,
                    CompassViewModel::class.java.name, entryPoint.thirdProvider,
                    LocationViewModel::class.java.name, entryPoint.fourthProvider
                ).get(modelClass.name) as InstanceProvider?
                @Suppress("UNCHECKED_CAST")
                val creationCallback = extras.map.get(HiltAwareViewModelFactory.creationCallbackKey) as ((Any?) -> Any?)?
                ComponentEntryPoints.get(viewModelComponent, ViewModelFactoryEntryPoint::class.java) as ViewModelFactoryEntryPoint
                // Null here means the class has no assisted factory, which selects the provider
                // branch below.
                val assistedFactory = FixedMap.DEFAULT.get(modelClass)
                val viewModel: o0_2
                // Exactly two combinations succeed: a provider with no assisted factory and no
                // callback, or an assisted factory with a callback and no provider; every other
                // mix throws before any model is built.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " + modelClass.name +
                                " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class " + modelClass.name +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    viewModel = provider.get() as o0_2
                } else {
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name +
                                " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    // The callback receives the assisted factory itself and must return the model,
                    // which is cast to o0_2.
                    viewModel = creationCallback.invoke(assistedFactory) as o0_2
                }
                // Wraps onCleared of the lifecycle created at the top so it runs through the
                // model's resources.
                val closeable = Closeable { lifecycle.onCleared() }
                // Closes right away when the model is already cleared, else registers for later.
                val resources = viewModel.a
                // A model whose resources field is null gets no closeable, so onCleared is not
                // wired for it.
                if (resources != null) {
                    if (resources.cleared) {
                        ViewModelResources.close(closeable)
                    } else {
                        // The add happens under resources.lock, so it is serialized with any other
                        // code holding that lock on the same list.
                        synchronized(resources.lock) {
                            resources.closeables.add(closeable)
                        }
                    }
                }
                return viewModel
            }
            else -> {
                val holder = ExtrasHolder(16)
                holder.extras = extras
                // Other kinds require component to be a HostActivity; this cast throws
                // ClassCastException otherwise.
                var applicationContext = (component as HostActivity).applicationContext
                // Unwraps baseContext one ContextWrapper at a time until an Application appears; a
                // wrapper whose base is the Application takes one step. Meeting a non-wrapper
                // first throws, and the message names the starting context.
                if (applicationContext !is Application) {
                    var nextContext = applicationContext
                    do {
                        if (nextContext !is ContextWrapper) {
                            throw IllegalStateException(
                                "Could not find an Application in the given context: $applicationContext"
                            )
                        }
                        nextContext = nextContext.baseContext
                    } while (nextContext !is Application)
                    applicationContext = nextContext
                }
                // The root component comes from the entry point on the Application found above,
                // not on the activity.
                val appComponent =
                    (ComponentEntryPoints.get(applicationContext, RetainedComponentEntryPoint::class.java) as RetainedComponentEntryPoint)
                        .rootComponent
                val builder = RetainedComponentBuilder(appComponent)
                // A new model is built on every call, carrying the extras through holder.
                return RetainedComponentViewModel(builder, holder)
            }
        }
    }
}
