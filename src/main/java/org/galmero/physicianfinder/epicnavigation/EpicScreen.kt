package org.galmero.physicianfinder.epicnavigation

/**
 * MyChart screens the app opens through the MyChart library's activity deep links. None opens nothing.
 */
enum class EpicScreen(val epicDeepLink: String) {
    None(""),
    Visits("epichttp://visits"),
    BillingSummary("epichttp://billingsummary"),
    UpcomingAppointmentGenericECheckIn("epichttp://echeckin")
}
