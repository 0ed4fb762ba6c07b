package topics

/** Holds the topics that the ad requests may carry. */
class TopicsHelper(val topics: lists.EmptyTopics)
