/*
 * Hands the view model's pending deeplink to its handler, but only when enabled is true and a
 * deeplink is actually pending.
 */
package org.galmero.physicianfinder.ui

import org.galmero.physicianfinder.compose.uimodels.nav.GalmeroDeeplink

internal class DeeplinkNavigationLambda(
    private val viewModel: MainActivityViewModel,
) {
    suspend operator fun invoke(enabled: Boolean) {
        if (!enabled) return
        val deeplink: GalmeroDeeplink = viewModel.pendingDeeplink.value ?: return
        viewModel.handleDeeplink(deeplink)
    }
}
