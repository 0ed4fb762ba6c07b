package B2

typealias b_2 = dialog.DialogBuilder
