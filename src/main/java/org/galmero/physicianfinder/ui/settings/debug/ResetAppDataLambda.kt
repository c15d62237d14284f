package org.galmero.physicianfinder.ui.settings.debug

/**
 * Holds only the view model; all reset work lives in resetAppData.
 */
internal class ResetAppDataLambda(private val viewModel: DebugSettingsViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.resetAppData()
    }
}
