/*
 * Names the two booking steps a BookingEvent can signal.
 */
package org.galmero.physicianfinder.ui.util

enum class BookingEventType {
    TIME_SELECTION,
    PATIENT_DETAILS
}
