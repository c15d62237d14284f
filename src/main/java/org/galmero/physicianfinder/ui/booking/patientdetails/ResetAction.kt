/*
 * A function object that, when called, forwards to the view model's reset.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

/**
 * Executes viewModel reset when invoked.
 */
class ResetAction(
    private val viewModel: PatientDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.reset()
    }
}
