/*
 * Names the dialogs package's LoadingDialog for use from loading.
 */
package loading

typealias LoadingDialog = dialogs.LoadingDialog
