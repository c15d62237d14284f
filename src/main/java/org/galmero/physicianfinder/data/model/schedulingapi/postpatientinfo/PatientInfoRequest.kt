/*
 * Holds the patient details sent to the scheduling API: ten required strings plus a numeric plan
 * id, converted to and from JSON by a Moshi adapter.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.postpatientinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatientInfoRequest(
    val birthDate: String,
    val email: String,
    val firstName: String,
    val gender: String,
    val insuranceCarrier: String,
    val insurancePlan: String,
    val insurancePlanId: Int,
    val lastName: String,
    val middleName: String,
    val phoneNumber: String,
    val zipCode: String
)
