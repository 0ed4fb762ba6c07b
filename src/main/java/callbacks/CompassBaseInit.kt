/*
 * Lets this package use activitycallbacks.CompassBaseInit under its own name.
 */
package callbacks

typealias CompassBaseInit = activitycallbacks.CompassBaseInit
