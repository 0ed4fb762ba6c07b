package flow

import kotlinx.coroutines.flow.MutableStateFlow

class ValueFlowImpl(initial: Any?) : ValueFlow {
    val state = MutableStateFlow(initial)
    override val value: Any? get() = state.value

    fun update(value: Any?) {
        state.value = value
    }
}
