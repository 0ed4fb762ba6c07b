/*
 * A data class holding two untyped values, equal when both match.
 */
package core

data class ValuePair(val first: Any?, val second: Any?)
