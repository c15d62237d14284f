/*
 * Koin definition that builds a new AppointmentsViewModel on each call and ignores the scope and
 * any parameters supplied.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.appointments.AppointmentsViewModel

internal object AppointmentsViewModelDefinition : Function2<Scope, ParametersHolder, AppointmentsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AppointmentsViewModel = AppointmentsViewModel()
}
