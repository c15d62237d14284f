/*
 * Builds a PrenatalClassViewModel for Koin, wiring in the SavedStateHandle that the scope
 * provides.
 */
package org.galmero.physicianfinder.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.prenatal.classes.PrenatalClassViewModel

internal object PrenatalClassesViewModelFactory : Function2<Scope, ParametersHolder, PrenatalClassViewModel> {
    /**
     * The parameters are ignored, and SavedStateHandle is fetched by class with no qualifier or
     * extra parameters.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PrenatalClassViewModel = PrenatalClassViewModel(scope.get(SavedStateHandle::class, null, null))
}
