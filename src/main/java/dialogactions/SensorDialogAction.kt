package dialogactions

typealias SensorDialogAction = handlers.AccuracyDialogListener
