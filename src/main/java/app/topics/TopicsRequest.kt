package app.topics

/** A topics request; shouldRecordObservation asks the platform to record this call. */
class TopicsRequest(
    val shouldRecordObservation: Boolean = true,
)
