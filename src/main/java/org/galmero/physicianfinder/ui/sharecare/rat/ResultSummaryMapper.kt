/*
 * Builds a summary string from each result's calendar year and month with the result_text
 * resource; a null result emits an empty string instead.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeResultUI
import org.galmero.physicianfinder.ui.util.truncate
import org.galmero.physicianfinder.util.ResourceResolver.StringResolver

class ResultSummaryMapper<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            (value as RealAgeResultUI?)
                ?.let {
                    // The month is turned into a string and passed through truncate before
                    // formatting; the year goes in unchanged.
                    StringResolver(
                        R.string.result_text,
                        it.calendarYear,
                        it.calendarMonth.toString().truncate()
                    ).getString()
                } ?: ""
        )
    }
}
