package epic.mychart.android.library.utilities

import android.content.Context
import com.brivitra.patientengagement.core.utilities.LocationUtil as DeviceLocation

/**
 * Appointment arrival's use of this device's location: its setting, kept on the device.
 */
object LocationUtil {
    private const val ARRIVAL_ENABLED = "LocationUtil#AppointmentArrivalEnabled"

    /** Appointment arrival is on and the device's location is on. */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean = isAppointmentArrivalEnabled() && DeviceLocation.isLocationEnabled(context)

    @JvmStatic
    fun isAppointmentArrivalEnabled(): Boolean = HealthLogUtils.getString(ARRIVAL_ENABLED, null).toBoolean()

    @JvmStatic
    fun setAppointmentArrivalEnabled(enabled: Boolean) = HealthLogUtils.putString(ARRIVAL_ENABLED, enabled.toString())
}
