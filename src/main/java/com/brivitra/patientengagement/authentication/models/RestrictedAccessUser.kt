package com.brivitra.patientengagement.authentication.models

import android.content.Context
import com.brivitra.patientengagement.authentication.login.models.MyChartPatient
import com.brivitra.patientengagement.authentication.login.models.MyChartUser
import com.brivitra.patientengagement.authentication.utilities.AuthSessionManager
import java.util.Date

/**
 * A [MyChartUser] whose patient, nickname and security points come from the patient held by the [AuthSessionManager].
 */
class RestrictedAccessUser : MyChartUser() {

    /*
    * Keeps track of the timestamp that the RestrictedAccessUser was created.
    * */
    private val creationTimestamp: Date = Date()
    /**
     * With the default of 0, isTimeout is true straight away, so this must be set after creation.
     */
    var ticketTimeout: Double = 0.0

    override fun getNickname() = patient?.nickname ?: super.getNickname()

    override fun getNickname(context: Context?, preferRefusalName: Boolean) = patient?.getNickname(context, preferRefusalName) ?: super.getNickname(context, preferRefusalName)

    override fun getPatient(): MyChartPatient?  {
        return AuthSessionManager.patient
    }

    override fun hasSecurityPoint(feature: String): Boolean = patient?.hasSecurityPoint(feature) ?: false

    /**
     * Example: with ticketTimeout 1000, a user created at time t times out from t + 1000 onward.
     */
    override fun isTimeout(): Boolean {
        // Timed out once more than ticketTimeout milliseconds have passed since creation.
        return (Date().time) > ((creationTimestamp.time) + (ticketTimeout - 1))
    }
}
