/*
 * Lets code use the native ad loader under the name NativeAdController.
 */
package nativead

typealias NativeAdController = ads.nativead.NativeAdLoader
