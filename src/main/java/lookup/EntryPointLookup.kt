/*
 * Names entry.ComponentEntryPoints as EntryPointLookup within the lookup package.
 */
package lookup

typealias EntryPointLookup = entry.ComponentEntryPoints
