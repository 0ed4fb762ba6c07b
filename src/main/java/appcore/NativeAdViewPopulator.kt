/*
 * Lets this package refer to data.LanguageListSource by this alias.
 */
package appcore

typealias NativeAdViewPopulator = data.LanguageListSource
