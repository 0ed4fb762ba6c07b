/*
 * Lets this package use functions.Supplier through this shorter alias.
 */
package app.function

typealias Supplier<R> = functions.Supplier<R>
