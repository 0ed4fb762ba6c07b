/*
 * BluetoothController is another name for BluetoothRepository, the same class.
 */
package app.binding

typealias BluetoothController = BluetoothRepository
