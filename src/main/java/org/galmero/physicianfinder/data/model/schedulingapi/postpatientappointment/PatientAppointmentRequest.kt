package org.galmero.physicianfinder.data.model.schedulingapi.postpatientappointment

import com.squareup.moshi.JsonClass

/**
 * Request payload for creating/posting a patient appointment.
 */
@JsonClass(generateAdapter = true)
data class PatientAppointmentRequest(
    val appointmentDate: String,
    val appointmentTime: String,
    val comments: String?,
    val departmentId: String,
    val id: Int? = null,
    val insuranceCarrierId: Int,
    val insurancePlanId: Int,
    val patientId: String,
    val providerNpi: String,
    val isVirtual: Boolean = false,
    val slotBlockType: String?


    )
