package org.galmero.physicianfinder.ui

/**
 * Initiates a version check via the view model.
 */
internal class ResetLambda(private val vm: MainActivityViewModel) {
    /** Triggers a version check. */
    suspend operator fun invoke() {
        // Passes null explicitly; checkAppVersion decides what a null argument means.
        vm.checkAppVersion(null)
    }
}
