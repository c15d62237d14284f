/*
 * Click handler that sets a weekly reminder through the view model.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

internal class PrimaryActionLambda(private val viewModel: RealAgeTestViewModel):
    Function0<Unit> {
    override fun invoke() {
        viewModel.setWeeklyReminder()
    }
}
