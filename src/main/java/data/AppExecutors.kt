/*
 * Lets the data package use adsupport.AppExecutors as AppExecutors.
 */
package data

typealias AppExecutors = adsupport.AppExecutors
