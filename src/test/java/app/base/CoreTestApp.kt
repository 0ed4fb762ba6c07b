package app.base

import android.app.Application
import app.di.provider.AppComponentImpl
import app.di.provider.ContextModule
import generated.GeneratedComponentOwner

/** The application for the base screen's tests: it owns the singleton component as MyApplication does. */
class CoreTestApp : Application(), GeneratedComponentOwner {
    private val singletonComponent by lazy { AppComponentImpl(ContextModule(this)) }

    override fun generatedComponent(): Any? = singletonComponent
}
