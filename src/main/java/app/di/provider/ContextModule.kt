package app.di.provider

import android.content.Context

/** The application context that the singleton component's bindings are built on. */
class ContextModule(@JvmField val context: Context)
