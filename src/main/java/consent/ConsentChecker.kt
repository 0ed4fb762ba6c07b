/*
 * Lets the consent package use adsupport.ConsentChecker as ConsentChecker.
 */
package consent

typealias ConsentChecker = adsupport.ConsentChecker
