/*
 * Holds the patient record returned inside PatientInfoResponse. insurancePlan is untyped and
 * nullable, while the other five fields are required.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.postpatientinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Resource(
    val createdDate: String,
    val id: Int,
    val insurancePlan: Any?,
    val insurancePlanId: Int,
    val patientId: String,
    val tcAuthorizationDate: String
)
