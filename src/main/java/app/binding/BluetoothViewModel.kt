/*
 * BluetoothViewModel extends o0_2 and declares no members of its own.
 */
package app.binding

import androidx.lifecycle.o0_2

class BluetoothViewModel : o0_2()
