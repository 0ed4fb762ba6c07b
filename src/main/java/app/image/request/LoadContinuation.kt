/*
 * Carries AdManager.load's suspended state: label, lifecycle and resultRef hold its progress
 * across suspension, and invokeSuspend stores the resumed value and calls load again with this
 * same object.
 */
package app.image.request

import androidx.lifecycle.Lifecycle
import app.ui.AdManager
import async.Completion
import coroutine.RestartableContinuation
import kotlin.jvm.internal.Ref

internal class LoadContinuation(completion: Completion<*>?) : RestartableContinuation(completion) {
    var result: Any? = null
    var label: Int = 0
    var lifecycle: Lifecycle? = null
    var resultRef: Ref.ObjectRef<Any?>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit of label while keeping its lower bits, before this object is handed
        // back to load.
        label = label or Int.MIN_VALUE
        return AdManager.load(null, this)
    }
}
