package app.binding

import android.content.Context

/** Repository behind the Bluetooth view model; holds the application context. */
class BluetoothRepository(val context: Context)
