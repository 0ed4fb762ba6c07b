/*
 * Lets PreferenceStore name adsupport.ConsentChecker, as MyPref and util.ConsentChecker also do.
 */
package preferences

typealias PreferenceStore = adsupport.ConsentChecker
