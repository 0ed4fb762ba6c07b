/*
 * Lets this package refer to adsupport.ConsentChecker by this alias.
 */
package app.prefs

typealias ConsentChecker = adsupport.ConsentChecker
