/*
 * Builds a PrenatalCareViewModel for Koin by calling its no-argument constructor.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.prenatal.PrenatalCareViewModel

internal object PrenatalViewModelFactory : Function2<Scope, ParametersHolder, PrenatalCareViewModel> {
    /**
     * Neither the scope nor the parameters are used, so every call yields a new, independent
     * instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PrenatalCareViewModel = PrenatalCareViewModel()
}
