/*
 * Lets this package use bundles.BundleBuilder under its own name.
 */
package app.util

typealias BundleBuilder = bundles.BundleBuilder
