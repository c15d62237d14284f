/*
 * Builds a PrenatalHomeViewModel for Koin and gives it the SavedStateHandle resolved from the
 * scope.
 */
package org.galmero.physicianfinder.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.prenatal.home.PrenatalHomeViewModel

internal object PrenatalHomeViewModelFactory : Function2<Scope, ParametersHolder, PrenatalHomeViewModel> {
    /**
     * Only the scope is used here, so any values in the parameters holder are dropped.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PrenatalHomeViewModel = PrenatalHomeViewModel(scope.get(SavedStateHandle::class, null, null))
}
