package epic.mychart.android.library.location

import android.content.Context

/**
 * Whether this device watches for the patient's arrival. The watching itself is the device's
 * location service, which is not part of this app; this keeps whether it is asked for.
 */
object AppointmentArrivalMonitoringManager {
    @JvmStatic
    var isMonitoring: Boolean = false
        private set

    @JvmStatic
    fun startMonitoring(context: Context) {
        isMonitoring = true
    }

    @JvmStatic
    fun stopMonitoring(context: Context) {
        isMonitoring = false
    }
}
