/*
 * Lets this package use dialogs.LoadingDialog under its own name.
 */
package app.dialogs

typealias LoadingDialog = dialogs.LoadingDialog
