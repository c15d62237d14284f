/*
 * Carries the display strings and raw start and end times for a confirmed appointment as one plain
 * value with no parceling support.
 */
package org.galmero.physicianfinder.compose.uimodels.booking

/**
 * isVirtualCareLocation is a var yet still part of equals and hashCode, so changing it after
 * construction changes equality.
 */
data class BookingConfirmedUI(val patientName: String,
                              val providerName: String,
                              val appointmentDate: String,
                              val appointmentTime: String,
                              val appointmentStartTime: Long,
                              val appointmentEndTime: Long,
                              val arrivalTime: String,
                              val locationName: String,
                              val locationShortAddressLine1: String,
                              val locationAddressLine1: String,
                              val locationAddressLine2: String,
                              val providerSpecialty: String,
                              var isVirtualCareLocation: Boolean)
