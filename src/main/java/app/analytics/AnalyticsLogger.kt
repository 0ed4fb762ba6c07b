/*
 * Lets code in app.analytics refer to analytics.AnalyticsLogger by its short name.
 */
package app.analytics

typealias AnalyticsLogger = analytics.AnalyticsLogger
