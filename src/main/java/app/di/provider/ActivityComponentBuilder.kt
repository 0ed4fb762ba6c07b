package app.di.provider

import android.app.Activity

/**
 * A screen's activity component (also named ActivityComponentImpl and after the screens that read
 * it): the singleton and retained components and the screen's own bindings, set up once.
 */
class ActivityComponentBuilder(
    @JvmField val singletonComponent: AppComponentImpl,
    @JvmField val retainedComponent: RetainedComponentBuilder,
    @JvmField val activity: Activity
) {
    val appComponent: AppComponentImpl get() = singletonComponent
    val component: AppComponentImpl get() = singletonComponent

    private var initialized = false

    fun initialize() {
        if (!initialized) {
            initialized = true
        }
    }

    fun inject() = initialize()
    fun prepare() = initialize()
    fun build() = initialize()
}
