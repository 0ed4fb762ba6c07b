/*
 * Lets this package use app.openad.AppOpenAdCallback under the same short name.
 */
package splashactions

typealias AppOpenAdCallback = app.openad.AppOpenAdCallback
