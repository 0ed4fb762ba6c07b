/*
 * Makes ComponentSupplier here another name for subscription.ComponentSupplier.
 */
package components

typealias ComponentSupplier = subscription.ComponentSupplier
