package epic.mychart.android.library.location

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.brivitra.patientengagement.authentication.login.models.MyChartPerson
import com.brivitra.patientengagement.core.permissions.PermissionGroup
import epic.mychart.android.library.api.classes.WPAPIApplication
import epic.mychart.android.library.general.AccessResult
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.utilities.LocationUtil

/**
 * Appointment arrival: telling the organization that the patient has arrived for an appointment,
 * from this device's location.
 */
object AppointmentLocationManager {
    @JvmStatic
    fun getAccessResult(context: Context): AccessResult = when {
        !MyChartPerson.hasSecurityPoint("APPOINTMENTARRIVAL", WPUser.currentPerson) -> AccessResult.FEATURE_NOT_SUPPORTED
        !LocationUtil.isAppointmentArrivalEnabled() -> AccessResult.FEATURE_SETTING_DISABLED
        PermissionGroup.LOCATION.permissions.none { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED } ->
            AccessResult.MISSING_APP_PERMISSION
        else -> AccessResult.ACCESS_ALLOWED
    }

    /** Watches for arrival while the feature may be used, and stops watching when it may not. */
    @JvmStatic
    fun refreshArrivalMonitoring(context: Context) {
        if (getAccessResult(context) == AccessResult.ACCESS_ALLOWED) {
            AppointmentArrivalMonitoringManager.startMonitoring(context)
        } else {
            AppointmentArrivalMonitoringManager.stopMonitoring(context)
        }
    }

    /**
     * Ends what a screen using the patient's location started; watching for arrival stops too when
     * [stopArrivalMonitoring].
     */
    @JvmStatic
    fun destroy(stopArrivalMonitoring: Boolean) {
        if (stopArrivalMonitoring) {
            WPAPIApplication.getApplication()?.let { AppointmentArrivalMonitoringManager.stopMonitoring(it.application) }
        }
    }
}
