/*
 * Lets the consent package use adsupport.AppExecutors as AppExecutors.
 */
package consent

typealias AppExecutors = adsupport.AppExecutors
