package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.MutableState

/**
 * Simple function wrapper that writes the received value into [state].
 */
internal class BooleanStateSetter(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = updateState(value)
    
    fun updateState(value: Boolean) {
        // Last write wins; each call replaces the value without checking the old one.
        state.value = value
    }
}
