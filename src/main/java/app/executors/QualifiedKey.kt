/*
 * Lets this package name components.QualifiedType as QualifiedKey.
 */
package app.executors

typealias QualifiedKey = components.QualifiedType
