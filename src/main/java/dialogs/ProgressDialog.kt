package dialogs

typealias ProgressDialog = android.app.ProgressDialog
