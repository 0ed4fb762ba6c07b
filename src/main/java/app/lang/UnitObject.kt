/*
 * Lets this package name values.UnitObject through this shorter alias.
 */
package app.lang

typealias UnitObject = values.UnitObject
