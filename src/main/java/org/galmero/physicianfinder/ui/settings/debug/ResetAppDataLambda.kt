package org.galmero.physicianfinder.ui.settings.debug

/**
 * Holds only the view model; all reset work lives in clearCache.
 */
internal class ResetAppDataLambda(private val viewModel: DebugSettingsViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.clearCache()
    }
}
