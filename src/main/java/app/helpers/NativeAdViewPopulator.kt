/*
 * Lets this package refer to adsupport.NativeAdViewPopulator by this alias.
 */
package app.helpers

typealias NativeAdViewPopulator = adsupport.NativeAdViewPopulator
