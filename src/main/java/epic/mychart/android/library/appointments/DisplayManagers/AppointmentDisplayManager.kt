package epic.mychart.android.library.appointments.DisplayManagers

import epic.mychart.android.library.appointments.Models.Appointment

/**
 * What the screens of a visit show.
 */
object AppointmentDisplayManager {
    /** Whether the visit's after visit summary shows its "Visit Summary" tab. */
    @JvmStatic
    fun hasVisitSummary(appointment: Appointment): Boolean = appointment.hasVisitSummary
}
