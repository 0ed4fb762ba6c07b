package databinding

// Home's exit dialog binding is the confirm dialog binding that the activity component provides.
typealias ExitDialogBinding = app.databinding.ConfirmDialogBinding
