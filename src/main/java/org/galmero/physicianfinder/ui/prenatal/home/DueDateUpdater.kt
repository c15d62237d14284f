/*
 * Sets the view model's tab index from a due date: the gestation week count when a date is given,
 * or tab 0 when it is null.
 */
package org.galmero.physicianfinder.ui.prenatal.home

import java.time.LocalDate
import org.galmero.physicianfinder.ui.util.getGestationWeeks

class DueDateUpdater(private val viewModel: PrenatalHomeViewModel) :
    suspend (LocalDate?) -> Unit {
    override suspend fun invoke(dueDate: LocalDate?) {
        val tabIndex = when (dueDate) {
            null -> 0
            else -> dueDate.getGestationWeeks()
        }
        viewModel.tabIndex.value = tabIndex
    }
}
