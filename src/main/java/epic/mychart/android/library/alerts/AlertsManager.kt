package epic.mychart.android.library.alerts

import com.brivitra.patientengagement.core.alerts.IPEAlert
import com.brivitra.patientengagement.core.session.IPEPatient

/**
 * The alerts the server sent for each patient of the signed-in user, until the next sign-in.
 */
class AlertsManager private constructor() {
    private val alertsByPatient = HashMap<String, List<IPEAlert>>()

    @Synchronized
    fun getCachedAlertsForPatient(patient: IPEPatient): List<IPEAlert> = alertsByPatient[patient.identifier].orEmpty()

    @Synchronized
    fun cacheAlertsForPatient(patient: IPEPatient, alerts: List<IPEAlert>) {
        alertsByPatient[patient.identifier] = alerts
    }

    @Synchronized
    fun reset() = alertsByPatient.clear()

    companion object {
        private val instance = AlertsManager()

        @JvmStatic
        fun getInstance(): AlertsManager = instance
    }
}
