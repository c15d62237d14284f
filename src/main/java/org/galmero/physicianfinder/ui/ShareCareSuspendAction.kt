/*
 * Delegates to the view model's manager to check for a reminder.
 */
package org.galmero.physicianfinder.ui

class ShareCareSuspendAction(private val viewModel: BaseViewModel) {
    suspend operator fun invoke() {
        viewModel.shareCareManager.checkForRatReminder()
    }
}
