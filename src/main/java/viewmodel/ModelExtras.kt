/*
 * Lets ModelExtras name extras.ViewModelExtras; both mean the same type.
 */
package viewmodel

typealias ModelExtras = extras.ViewModelExtras
