package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.MutableIntState

/**
 * Simple function wrapper that writes the received index into [state].
 */
internal class IntStateSetter(
    private val state: MutableIntState
) : (Int) -> Unit {
    override fun invoke(value: Int) = updateIndex(value)

    fun updateIndex(value: Int) {
        // Any Int is accepted and stored as is, with no range check.
        state.intValue = value
    }
}
