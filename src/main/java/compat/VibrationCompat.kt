/*
 * Makes VibrationCompat another name for util.VibrationHelper.
 */
package compat

typealias VibrationCompat = util.VibrationHelper
