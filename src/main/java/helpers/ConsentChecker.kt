/*
 * Names adsupport's ConsentChecker so the helpers package can use it directly.
 */
package helpers

typealias ConsentChecker = adsupport.ConsentChecker
