package org.galmero.physicianfinder.ui.util

/** Convenience method for checking if a patient-details bookingEvent instance. */
val BookingEvent?.isPatientDetailsEvent: Boolean
    get() = this?.type == BookingEventType.PATIENT_DETAILS
