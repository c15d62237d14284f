/*
 * Forwards each version check state unchanged to the view model's session service.
 */
package org.galmero.physicianfinder.ui

internal class VersionCheckCollector(
    private val viewModel: MainActivityViewModel,
) {
    suspend operator fun invoke(state: VersionCheckState) {
        viewModel.sessionService.setVersionCheckState(state)
    }
}
