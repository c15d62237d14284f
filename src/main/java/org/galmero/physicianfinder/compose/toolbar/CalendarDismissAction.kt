/*
 * Closes the calendar picker and then reports a due date to the toolbar's event handler.
 */
package org.galmero.physicianfinder.compose.toolbar

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalCareToolbarEvent

private class CalendarDismissAction(
    private val setOpen: (Boolean) -> Unit,
    private val state: PrenatalCareToolbarState,
    private val dueDate: MutableState<LocalDate>,
) : () -> Unit {
    override fun invoke() {
        setOpen(false)
        // Reads dueDate.value only when invoked, so the event carries the latest picked date.
        state.onEvent(
            PrenatalCareToolbarEvent.DateSelectedEvent(dueDate.value),
        )
    }
}
