/*
 * Lets this package refer to adsupport.AppExecutors by this alias.
 */
package appcore

typealias AppExecutors = adsupport.AppExecutors
