/*
 * Fetches ad topics from the platform TopicsManager as a suspending call, with building the
 * request and parsing the response as steps that subclasses can override. getTopics builds the
 * request, suspends until TopicsResultCallback resumes the continuation, then parses the result.
 * The base buildRequest ignores its TopicsRequest and sends a default request. The base
 * parseResponse copies each topic's id, taxonomy version and model version into TopicData and
 * leaves the encrypted topics empty.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import app.receivers.TopicsResultCallback
import com.applovin.impl.N
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsProvider(
  val topicsManager: TopicsManager,
) {

  open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
    return GetTopicsRequest.Builder()
        .build()
  }

  open fun parseResponse(response: GetTopicsResponse): TopicsResponse {
    val topics = ArrayList<TopicData>()
    for (topic in response.topics) {
        topics.add(TopicData(topic = topic.topicId, taxonomyVersion = topic.taxonomyVersion, modelVersion = topic.modelVersion))
    }
    return TopicsResponse(
        topics = topics
    )
  }

  open suspend fun getTopics(request: TopicsRequest): TopicsResponse {
    val getTopicsRequest = buildRequest(request = request)
    // No cancellation handler is registered, so cancelling the coroutine does not stop the
    // platform call already in progress.
    val getTopicsResponse = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
      val callback = TopicsResultCallback(continuation)
      topicsManager.getTopics(getTopicsRequest, N(2), callback)
    }
    return parseResponse(response = getTopicsResponse)
  }
}
