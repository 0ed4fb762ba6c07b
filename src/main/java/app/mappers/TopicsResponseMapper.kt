package app.mappers

import android.adservices.topics.GetTopicsResponse
import app.topics.TopicData
import app.topics.TopicsResponse

/** Turns the platform's topics response into the app's, keeping the encrypted topics. */
object TopicsResponseMapper {
    @JvmStatic
    fun toTopicsResponse(response: GetTopicsResponse): TopicsResponse =
        TopicsResponse(
            response.topics.map { TopicData(it.topicId, it.taxonomyVersion, it.modelVersion) },
            response.encryptedTopics,
        )
}
