/*
 * Returns the toolbar state's current due date on each call, possibly null.
 */
package org.galmero.physicianfinder.compose.toolbar

import java.time.LocalDate

private class DueDateGetter(private val state: PrenatalCareToolbarState) : () -> LocalDate? {
    override fun invoke(): LocalDate? = state.dueDate.value
}
