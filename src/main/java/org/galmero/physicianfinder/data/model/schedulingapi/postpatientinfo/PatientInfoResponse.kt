/*
 * Holds the scheduling API's reply to a patient-info post: a message, a Resource record and a
 * success flag.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.postpatientinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatientInfoResponse(
    val message: String,
    val resource: Resource,
    val success: Boolean
)
