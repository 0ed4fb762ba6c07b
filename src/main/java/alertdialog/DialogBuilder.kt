package alertdialog

typealias DialogBuilder = dialog.DialogBuilder
