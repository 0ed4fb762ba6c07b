/*
 * Another name for AccuracyDialogListener, the button listener that closes its dialog.
 */
package handlers

typealias SensorDialogAction = AccuracyDialogListener
