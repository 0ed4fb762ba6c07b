/*
 * Lets HeaderSet name the Headers class; both mean the same type.
 */
package net

typealias HeaderSet = Headers
