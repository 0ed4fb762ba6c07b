/*
 * InterstitialContentCallback is another name for ExitAdCallback in this package.
 */
package ads.interstitial

typealias InterstitialContentCallback = ExitAdCallback
