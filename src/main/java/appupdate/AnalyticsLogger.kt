/*
 * Lets this package name analytics.AnalyticsLogger through this shorter alias.
 */
package appupdate

typealias AnalyticsLogger = analytics.AnalyticsLogger
