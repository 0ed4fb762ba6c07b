package lists

import app.topics.TopicData

/** No topics: what a topics request has before, or without, the platform's answer. */
object EmptyTopics : List<TopicData> by emptyList()
