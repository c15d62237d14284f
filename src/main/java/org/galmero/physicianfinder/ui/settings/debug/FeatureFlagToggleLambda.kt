/*
 * Handles a flag switch change: the new state always goes to updateFeatureFlag, and when the name
 * is exactly LeakCanary it first goes to leakCanaryModifier.
 */
package org.galmero.physicianfinder.ui.settings.debug

import org.galmero.physicianfinder.compose.uimodels.settings.DebugFeatureFlagItem

internal class FeatureFlagToggleLambda(private val item: DebugFeatureFlagItem, private val viewModel: DebugSettingsViewModel) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        if(item.name == "LeakCanary"){
            viewModel.leakCanaryModifier.setEnabled(enabled)
        }
        viewModel.updateFeatureFlag(item.name, enabled)
    }
}
