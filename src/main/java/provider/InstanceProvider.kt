package provider

/** A binding of the hand-made component: get() builds or hands out its instance. */
interface InstanceProvider : app.di.ScopedProviderSource
