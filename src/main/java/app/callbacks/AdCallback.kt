/*
 * AdCallback in app.callbacks is another name for listeners.AdCallback.
 */
package app.callbacks

typealias AdCallback = listeners.AdCallback
