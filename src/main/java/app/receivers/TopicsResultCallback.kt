/*
 * Connects the platform's OutcomeReceiver callback to a coroutine that is suspended waiting for a
 * topics response.
 */
package app.receivers

import android.adservices.topics.GetTopicsResponse
import android.os.OutcomeReceiver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes the waiting topics request with the response or the error. */
class TopicsResultCallback(
    private val continuation: CancellableContinuation<GetTopicsResponse>,
) : OutcomeReceiver<GetTopicsResponse, Exception> {
    /**
     * The coroutine continues from its suspension point with the response as the value.
     */
    override fun onResult(result: GetTopicsResponse) = continuation.resume(result)

    /**
     * The error is thrown at the coroutine's suspension point instead.
     */
    override fun onError(error: Exception) = continuation.resumeWithException(error)
}
