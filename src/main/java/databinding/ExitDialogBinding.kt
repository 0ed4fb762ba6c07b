/*
 * Lets databinding code use ExitDialogBinding as the name for ConfirmDialogBinding.
 */
package databinding

typealias ExitDialogBinding = app.databinding.ConfirmDialogBinding
