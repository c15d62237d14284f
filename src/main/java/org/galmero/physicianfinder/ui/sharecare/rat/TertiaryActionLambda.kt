/*
 * Click handler that turns reminders off through the view model.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

internal class TertiaryActionLambda(private val viewModel: RealAgeTestViewModel):
    Function0<Unit> {
    override fun invoke() {
        viewModel.disableReminder()
    }
}
