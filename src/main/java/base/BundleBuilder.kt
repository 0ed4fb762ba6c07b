/*
 * Lets this package use helpers.BundleBuilder under its own name.
 */
package base

typealias BundleBuilder = helpers.BundleBuilder
