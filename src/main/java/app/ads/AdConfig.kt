/*
 * AdConfig is another name for app.ui.AdManager, adding no members.
 */
package app.ads

typealias AdConfig = app.ui.AdManager
