/*
 * Lets this package use lists.EmptyTopics under the same name.
 */
package topics

typealias EmptyTopics = lists.EmptyTopics
