package coroutine

import async.Completion
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The continuation of a suspended call: when resumed it runs invokeSuspend again and, unless that
 * suspends anew, hands the outcome to completion.
 */
abstract class RestartableContinuation(val completion: Completion<*>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.getOrThrow())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        @Suppress("UNCHECKED_CAST")
        (completion as Completion<Any?>?)?.resumeWith(outcome)
    }
}
