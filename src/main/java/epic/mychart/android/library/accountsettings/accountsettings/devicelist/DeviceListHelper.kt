package epic.mychart.android.library.accountsettings.accountsettings.devicelist

import epic.mychart.android.library.accountsettings.Device
import epic.mychart.android.library.utilities.BiometricPreferences

/**
 * The device list as the screen shows it.
 */
object DeviceListHelper {
    fun isCurrentDevice(device: Device): Boolean = device == BiometricPreferences.getCurrentDevice()

    /** This device first, then the others by name. */
    fun arrangeDevices(devices: List<Device>): List<Device> =
        devices.sortedWith(compareBy<Device> { !isCurrentDevice(it) }.thenBy { it.name })
}
