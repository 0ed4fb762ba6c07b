/*
 * Lets this package use dispatch.IdCallback under the same name.
 */
package taskcallbacks

typealias IdCallback = dispatch.IdCallback
