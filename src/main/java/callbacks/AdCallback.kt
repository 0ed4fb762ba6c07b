/*
 * Lets this package refer to listeners.AdCallback by this alias.
 */
package callbacks

typealias AdCallback = listeners.AdCallback
