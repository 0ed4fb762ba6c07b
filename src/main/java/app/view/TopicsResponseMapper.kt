/*
 * Lets this package refer to views.TopicsResponseMapper by this alias.
 */
package app.view

typealias TopicsResponseMapper = views.TopicsResponseMapper
