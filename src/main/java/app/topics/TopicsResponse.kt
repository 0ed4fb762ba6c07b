/*
 * Holds plain and encrypted topics and compares both lists without regard to order.
 */
package app.topics

import java.util.Objects

class TopicsResponse(
  val topics: List<TopicData>,
  val encryptedTopics: List<Any?>,
) {
  /**
   * Sizes are compared first, then contents as sets, so [a, a, b] and [a, b, b] count as equal:
   * both have size 3 and the set {a, b}.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TopicsResponse) return false
    if (topics.size != other.topics.size) return false
    if (encryptedTopics.size != other.encryptedTopics.size) return false

    val thisTopics = HashSet(topics)
    val otherTopics = HashSet(other.topics)
    val thisEncrypted = HashSet(encryptedTopics)
    val otherEncrypted = HashSet(other.encryptedTopics)

    return thisTopics == otherTopics && thisEncrypted == otherEncrypted
  }

  /**
   * Built from the same sets that equals compares, so equal responses get equal hash codes.
   */
  override fun hashCode(): Int {
    return Objects.hash(HashSet(topics), HashSet(encryptedTopics))
  }

  override fun toString(): String {
    return "GetTopicsResponse: Topics=$topics, EncryptedTopics=$encryptedTopics"
  }

  /**
   * Used when there are no encrypted topics; it fills that list with an empty one.
   */
  constructor(topics: List<TopicData>) : this(topics, emptyList())
}
