/*
 * Makes compasscore.LocationViewModel another name for compass.LocationViewModel.
 */
package compasscore

typealias LocationViewModel = compass.LocationViewModel
