/*
 * Click handler that switches the reminder to monthly through the view model.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

internal class SecondaryActionLambda(private val viewModel: RealAgeTestViewModel):
    Function0<Unit> {
    override fun invoke() {
        viewModel.setMonthlyReminder()
    }
}
