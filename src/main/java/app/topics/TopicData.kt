package app.topics

/** One topic of a topics response. */
data class TopicData(
    val topic: Int,
    val taxonomyVersion: Long,
    val modelVersion: Long,
)
