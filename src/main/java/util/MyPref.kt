/*
 * Lets MyPref name adsupport.ConsentChecker, the same type as ConsentChecker.
 */
package util

typealias MyPref = adsupport.ConsentChecker
