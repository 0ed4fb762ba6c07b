/*
 * Lets the data package use adsupport.ConsentChecker as ConsentChecker.
 */
package data

typealias ConsentChecker = adsupport.ConsentChecker
