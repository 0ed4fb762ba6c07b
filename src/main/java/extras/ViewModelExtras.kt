package extras

/** The extras a view model is created with (CreationExtras): values by key. */
class ViewModelExtras @JvmOverloads constructor(initial: Map<Any, Any?> = emptyMap()) {
    @JvmField val map: MutableMap<Any, Any?> = LinkedHashMap(initial)

    companion object {
        /** Key of the screen's intent extras, handed to a model's saved state. */
        @JvmField val DEFAULT_ARGS_KEY = Any()
    }
}
