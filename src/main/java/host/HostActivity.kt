/*
 * Lets code name the platform's Activity class as HostActivity.
 */
package host

typealias HostActivity = android.app.Activity
