/*
 * Makes ui.CompassActivity another name for the compass package's CompassActivity.
 */
package com.renviria.metalscanner.ui

typealias CompassActivity = com.renviria.metalscanner.compass.CompassActivity
