/*
 * Lets SavedStateHolder name holder.ExtrasHolder; both mean the same type.
 */
package state

typealias SavedStateHolder = holder.ExtrasHolder
