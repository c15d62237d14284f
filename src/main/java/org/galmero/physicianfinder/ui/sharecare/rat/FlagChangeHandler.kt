package org.galmero.physicianfinder.ui.sharecare.rat

/**
 * Bridges a flag change to the view model's pending-restart handling.
 */
internal class FlagChangeHandler(private val viewModel: RealAgeTestViewModel) {
    // When the flag turns false and a restart is pending, run the action with its default argument.
    suspend operator fun invoke(flag: Boolean) = when (flag) {
        // With no pending restart, takeIf yields null and no action runs.
        false -> viewModel.pendingRestart.takeIf { it }
            ?.let { viewModel.runBusyGuardedAction(false) }
        else -> Unit
    }
}
