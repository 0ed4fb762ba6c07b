/*
 * Names the interstitial manager as InterstitialController within this package.
 */
package interstitial

typealias InterstitialController = ads.interstitial.InterstitialManager
