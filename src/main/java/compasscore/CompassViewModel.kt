/*
 * Makes compasscore.CompassViewModel another name for compass.CompassViewModel.
 */
package compasscore

typealias CompassViewModel = compass.CompassViewModel
