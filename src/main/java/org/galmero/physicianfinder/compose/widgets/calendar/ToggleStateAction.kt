/*
 * Action that flips the Boolean state and then calls m(true) on the layout state, in that order,
 * on every invocation.
 */
package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.r

class ToggleStateAction(
    private val state: MutableState<Boolean>,
    private val layoutState: r
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
        layoutState.m(true)
    }
}
