/*
 * Focus listener that calls the state's middle-name focus-lost handler only when the field no
 * longer holds focus.
 */
package org.galmero.physicianfinder.compose.booking

import androidx.compose.ui.focus.FocusState

internal class MiddleNameFocusLostAction(private val state: PatientDetailsScreenState) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        if (!it.hasFocus) {
            this.state.onMiddleNameFocusLost()
        }
    }
}
