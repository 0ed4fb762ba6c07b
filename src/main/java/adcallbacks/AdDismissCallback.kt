/*
 * AdDismissCallback is another name for listeners.AdCallback, not a separate type.
 */
package adcallbacks

typealias AdDismissCallback = listeners.AdCallback
