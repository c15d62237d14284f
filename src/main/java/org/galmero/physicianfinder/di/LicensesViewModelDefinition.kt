/*
 * Koin definition that returns a new LicensesViewModel on each call; it takes the scope and
 * parameters only to match the signature.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.settings.licenses.LicensesViewModel

internal object LicensesViewModelDefinition : Function2<Scope, ParametersHolder, LicensesViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LicensesViewModel = LicensesViewModel()
}
