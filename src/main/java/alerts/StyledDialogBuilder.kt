package alerts

typealias StyledDialogBuilder = dialog.DialogBuilder
