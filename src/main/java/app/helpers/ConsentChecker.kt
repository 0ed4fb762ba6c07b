/*
 * Lets this package use adsupport.ConsentChecker under its own name.
 */
package app.helpers

typealias ConsentChecker = adsupport.ConsentChecker
