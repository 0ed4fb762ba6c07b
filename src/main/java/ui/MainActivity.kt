/*
 * Lets MainActivity name app.base.BaseActivity, the same type as SplashBaseActivity.
 */
package ui

typealias MainActivity = app.base.BaseActivity
