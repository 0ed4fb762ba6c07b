package app.executors

import app.ads.AdLoadHandler

/** Makes a component's instance from the container of its dependencies. */
fun interface ComponentFactory {
    fun create(container: AdLoadHandler): Any
}
