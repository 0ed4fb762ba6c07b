/*
 * Lets the handlers package name the app's base activity as MetalBaseActivity.
 */
package handlers

typealias MetalBaseActivity = app.base.BaseActivity
