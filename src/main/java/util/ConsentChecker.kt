/*
 * Lets util code name adsupport.ConsentChecker; MyPref and PreferenceStore name it too.
 */
package util

typealias ConsentChecker = adsupport.ConsentChecker
