/*
 * Clears the view model's auth state on each invocation, ignoring its argument.
 */
package org.galmero.physicianfinder.ui

class ResetCollector(private val activity: MainActivity) {
    suspend operator fun invoke(unit: Unit) {
        activity.mainViewModel.resetAuthState()
    }
}
