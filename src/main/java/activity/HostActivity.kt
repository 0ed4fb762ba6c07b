/*
 * HostActivity is another name for android.app.Activity, adding no members.
 */
package activity

typealias HostActivity = android.app.Activity
