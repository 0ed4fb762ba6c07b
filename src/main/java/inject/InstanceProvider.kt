/*
 * Names the provider package's InstanceProvider binding type within inject.
 */
package inject

typealias InstanceProvider = provider.InstanceProvider
