/*
 * Names classmap.ClassKeyMap as ViewModelKeys for the keys package.
 */
package keys

typealias ViewModelKeys = classmap.ClassKeyMap
