/*
 * Lets this package name ads.interstitial.AdCompletionCallback as ExitCallback.
 */
package callbacks

typealias ExitCallback = ads.interstitial.AdCompletionCallback
