package topics

/** The topics an ad request gets: the app's topics response. */
typealias TopicsHelper = app.topics.TopicsResponse
