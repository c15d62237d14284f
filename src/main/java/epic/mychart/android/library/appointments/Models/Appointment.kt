package epic.mychart.android.library.appointments.Models

/**
 * A visit of the patient: its contact serial number, and whether its after visit summary has a
 * visit summary part.
 */
class Appointment(val csn: String?, val hasVisitSummary: Boolean)
