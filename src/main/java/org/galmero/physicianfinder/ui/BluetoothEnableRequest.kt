/*
 * Asks the user to turn Bluetooth on by launching the system enable-request intent through the
 * activity's launcher.
 */
package org.galmero.physicianfinder.ui

import android.bluetooth.BluetoothAdapter
import android.content.Intent

class BluetoothEnableRequest(private val activity: MainActivity) {
    suspend operator fun invoke(unit: Unit) {
        activity.bluetoothEnableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }
}
