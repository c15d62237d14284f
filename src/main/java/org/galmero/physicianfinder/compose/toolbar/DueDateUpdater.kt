/*
 * Suspending callback that writes the given date into the wrapped mutable state and never actually
 * suspends.
 */
package org.galmero.physicianfinder.compose.toolbar

import androidx.compose.runtime.MutableState
import java.time.LocalDate

private class DueDateUpdater(
    private val state: MutableState<LocalDate>,
) : suspend (LocalDate) -> Unit {
    override suspend operator fun invoke(date: LocalDate) {
        state.value = date
    }
}
