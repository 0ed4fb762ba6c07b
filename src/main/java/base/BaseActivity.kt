/*
 * Lets this package refer to app.base.BaseActivity by this alias.
 */
package base

typealias BaseActivity = app.base.BaseActivity
