/*
 * Lets this package refer to adsupport.AppExecutors by this alias.
 */
package app.helpers

typealias AppExecutors = adsupport.AppExecutors
