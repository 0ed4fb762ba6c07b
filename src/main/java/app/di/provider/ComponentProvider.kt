/*
 * Lets this package refer to ServiceFactory as ComponentProvider.
 */
package app.di.provider

typealias ComponentProvider = ServiceFactory
