/*
 * Lets util code name adsupport.AppExecutors; InternetController names it too.
 */
package util

typealias AppExecutors = adsupport.AppExecutors
