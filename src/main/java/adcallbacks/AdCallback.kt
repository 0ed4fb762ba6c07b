/*
 * AdCallback here names listeners.AdCallback, adding no type of its own.
 */
package adcallbacks

typealias AdCallback = listeners.AdCallback
