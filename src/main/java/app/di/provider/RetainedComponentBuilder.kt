package app.di.provider

/** A screen's retained component: kept across configuration changes, on the singleton component. */
class RetainedComponentBuilder(@JvmField val appComponent: AppComponentImpl)
