/*
 * Three fixed review outcomes, ordinals 0 to 2 in declaration order.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

enum class ReviewAppointmentResult {
    Confirm,
    ChangeLocation,
    ChangeDateAndTime
}
