package lists

import app.topics.TopicData

/** No topics: what a topics request has before, or without, the platform's answer. */
object EmptyTopics : List<TopicData> by emptyList() {
    /** No entries, under the name the onboarding slides read. */
    val list: List<Nothing> get() = emptyList()
}
