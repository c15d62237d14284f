package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.MutableState

/**
 * Simple function wrapper that writes the received value into [state].
 */
internal class BooleanStateSetterB(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = updateState(value)
    
    fun updateState(value: Boolean) {
        // Unconditional write: the received value replaces whatever the state held.
        state.value = value
    }
}
