/*
 * Lets vibration code call util.VibrationHelper under the same name.
 */
package vibration

typealias VibrationHelper = util.VibrationHelper
