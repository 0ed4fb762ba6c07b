/*
 * Lets collect code use the name KeyMap for FixedMap.
 */
package collect

typealias KeyMap = FixedMap
