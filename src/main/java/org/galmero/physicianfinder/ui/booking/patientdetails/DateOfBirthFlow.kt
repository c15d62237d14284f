/*
 * Turns a stream of optional patient info into a stream of birth-date text. A nested collector
 * converts each epoch-millisecond birth date to a local date at start of day, formats it, and
 * passes the result downstream.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI
import org.galmero.physicianfinder.ui.util.epochToLocalDate
import org.galmero.physicianfinder.ui.util.formatMonthDayYear

internal class DateOfBirthFlow(
    private val source: Flow<PatientInfoUI?>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            DateOfBirthCollector(collector),
        )
    }

    internal class DateOfBirthCollector(private val collector: FlowCollector<String>) :
        FlowCollector<PatientInfoUI?> {
        override suspend fun emit(value: PatientInfoUI?) {
            // The formatter also receives null when no birth date is available.
            val dob = value?.birthDateInstantMs?.epochToLocalDate()
                ?.atStartOfDay().formatMonthDayYear()
            // If the formatter returns null, an empty string is emitted instead, so downstream
            // always receives a String.
            collector.emit(dob ?: "")
        }
    }
}
