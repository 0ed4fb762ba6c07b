/*
 * Lets splash code refer to app.base.BaseActivity as SplashBaseActivity.
 */
package splashactions

typealias SplashBaseActivity = app.base.BaseActivity
