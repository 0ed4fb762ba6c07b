package builders

typealias DialogBuilder = dialog.DialogBuilder
