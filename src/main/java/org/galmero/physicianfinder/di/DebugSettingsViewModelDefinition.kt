/*
 * Koin definition that constructs a DebugSettingsViewModel with no dependencies and returns a new
 * instance each time Koin invokes it.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.settings.debug.DebugSettingsViewModel

internal object DebugSettingsViewModelDefinition : Function2<Scope, ParametersHolder, DebugSettingsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DebugSettingsViewModel = DebugSettingsViewModel()
}
