package org.galmero.physicianfinder.ui.prenatal.home

import java.time.LocalDate

/**
 * Collector body for the selected date: showNewbieWarning = selectedDate != null
 */
class DateSelectedFlagCollector(private val viewModel: PrenatalHomeViewModel) {
    /**
     * Any non-null date sets the flag; a null date clears it.
     */
    suspend operator fun invoke(it: LocalDate?) {
        viewModel.showNewbieWarning.value = it != null
    }
}
