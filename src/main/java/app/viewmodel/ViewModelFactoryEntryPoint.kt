/*
 * Lets this package name ViewModelComponentImpl as ViewModelFactoryEntryPoint.
 */
package app.viewmodel

typealias ViewModelFactoryEntryPoint = app.di.provider.ViewModelComponentImpl
