/*
 * Koin definition that builds a SelectTimeViewModel without arguments, so any parameters passed at
 * injection time are ignored.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeViewModel

internal object SelectTimeViewModelDefinition : Function2<Scope, ParametersHolder, SelectTimeViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SelectTimeViewModel {
        return SelectTimeViewModel()
    }
}
