/*
 * Pairs Epic screens with analytics view types and resolves a screen string to its
 * AnalyticsViewTypes, returning null when nothing matches.
 */
package org.galmero.physicianfinder.analytics

import androidx.annotation.Keep
import org.galmero.physicianfinder.epicnavigation.EpicScreen
import timber.log.Timber

@Keep
enum class EpicViewTypes(val epicView: EpicScreen, val analyticView: AnalyticsViewTypes) {
    VISITS(EpicScreen.Visits, AnalyticsViewTypes.APPOINTMENTS),
    NOAPPOINTMENTS(EpicScreen.UpcomingAppointmentGenericECheckIn, AnalyticsViewTypes.NOAPPOINTMENTS),
    ;

    companion object {
        fun findAnalyticView(value: String): AnalyticsViewTypes? {
            try {
                // EpicScreen names are tried first, then this enum's constant names. valueOf
                // throws when nothing matches, and that is logged and yields null. For example,
                // "NOAPPOINTMENTS" resolves to AnalyticsViewTypes.NOAPPOINTMENTS unless an
                // EpicScreen carries that name.
                val result = EpicViewTypes.values().firstOrNull { it.epicView.name == value } ?: EpicViewTypes.valueOf(value)
                return result.analyticView
            } catch (e: Exception) {
                Timber.d(e, "Error reading AnalyticsViewTypes[$value]")
            }
            return null
        }
    }
}
