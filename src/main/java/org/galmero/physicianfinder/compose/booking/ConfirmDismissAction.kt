/*
 * Function object that forwards a no-argument call to the state's time-slot error dismissal
 * handler.
 */
package org.galmero.physicianfinder.compose.booking

internal class ConfirmDismissAction(private val state: PatientDetailsScreenState) : () -> Unit {
    override fun invoke() {
        this.state.onTimeSlotErrorDismissed.invoke()
    }
}
