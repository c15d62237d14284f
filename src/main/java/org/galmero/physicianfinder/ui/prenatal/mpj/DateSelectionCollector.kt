/*
 * Sets the view model's current week to the gestation weeks computed from a selected date; a null
 * date leaves it unchanged.
 */
package org.galmero.physicianfinder.ui.prenatal.mpj

import java.time.LocalDate
import org.galmero.physicianfinder.ui.util.getGestationWeeks

internal class DateSelectionCollector(
    private val viewModel: MpjViewModel
) {
    suspend fun collect(date: LocalDate?) {
        if (date != null) {
            viewModel.currentWeek.value = date.getGestationWeeks()
        }
    }
}
