/*
 * Lets InternetController name adsupport.AppExecutors, the same type as AppExecutors.
 */
package util

typealias InternetController = adsupport.AppExecutors
