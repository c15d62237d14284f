/*
 * Builds a PrenatalToolsViewModel for Koin and passes it the SavedStateHandle that the scope
 * resolves.
 */
package org.galmero.physicianfinder.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.prenatal.tools.PrenatalToolsViewModel

internal object PrenatalToolsViewModelFactory : Function2<Scope, ParametersHolder, PrenatalToolsViewModel> {
    /**
     * The handle is resolved by type alone, and the parameters holder is never read.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PrenatalToolsViewModel = PrenatalToolsViewModel(scope.get(SavedStateHandle::class, null, null))
}
