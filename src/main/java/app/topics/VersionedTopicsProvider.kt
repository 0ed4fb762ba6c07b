/*
 * Picks how to build the request and parse the response from an integer version, falling back to
 * the base provider's behaviour for the others.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import app.mappers.TopicsResponseMapper

class VersionedTopicsProvider(
    topicsManager: TopicsManager,
    val version: Int,
) : TopicsProvider(
  topicsManager = topicsManager,
) {

  companion object {
    /** Takes the manager as getSystemService returns it; a missing one fails here. */
    operator fun invoke(topicsManager: TopicsManager?, version: Int) = VersionedTopicsProvider(topicsManager!!, version)
  }

  override fun buildRequest(request: TopicsRequest): GetTopicsRequest {
    // Versions 0, 1, 2 and 4 pass the caller's shouldRecordObservation on; any other version, e.g.
    // 3, sends the base default request.
    return when (version) {
      0,
      1,
      2,
      4 -> GetTopicsRequest.Builder()
          .setShouldRecordObservation(request.shouldRecordObservation)
          .build()

      else -> super.buildRequest(request = request)
    }
  }

  override fun parseResponse(response: GetTopicsResponse): TopicsResponse {
    return when (version) {
      // Only versions 0 and 2 go through TopicsResponseMapper; 1, 4 and every other version use
      // the base field-by-field parsing.
      0, 2 -> TopicsResponseMapper.toTopicsResponse(response)
      else -> super.parseResponse(response = response)
    }
  }
}
