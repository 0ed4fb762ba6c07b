package components

/** A dependency of a component on another type. */
class Dependency private constructor(val type: Class<*>, val required: Boolean) {
    companion object {
        @JvmStatic
        fun required(type: Class<*>): Dependency = Dependency(type, true)
    }
}
