/*
 * Lets this package use adsupport.ConsentChecker under its own name.
 */
package appcore

typealias ConsentChecker = adsupport.ConsentChecker
