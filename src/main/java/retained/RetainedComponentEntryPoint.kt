/*
 * Lets RetainedComponentEntryPoint name the app component implementation in app.di.provider.
 */
package retained

typealias RetainedComponentEntryPoint = app.di.provider.AppComponentImpl
