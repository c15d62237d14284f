/*
 * Turns an established-patient flag into a patient type. Each type carries a lowercase string
 * value.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

enum class PatientType(val value: String) {
    NEW("new"),
    ESTABLISHED("established");

    companion object {
        fun fromEstablishedFlag(isEstablishedPatient: Boolean) =
            if (isEstablishedPatient) ESTABLISHED
            else NEW
    }
}
