package callbacks

import components.Component

/** A component factory that hands out a fixed value. */
class IdCallback(private val kind: Int, private val value: Any?) : Component.ComponentFactory {
    override fun create(container: Any?): Any? = value
}
