package dialog

typealias LoadingDialog = support.CallbackAdapter
