/*
 * Action that sets the held Boolean state to true. Calling it again leaves the state true.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.runtime.MutableState

private class SetStateTrueAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() = setTrue()

    fun setTrue() {
        state.value = true
    }
}
