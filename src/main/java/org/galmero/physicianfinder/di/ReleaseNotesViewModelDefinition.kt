/*
 * Koin definition that ignores its scope and parameters and builds a new ReleaseNotesViewModel
 * each time it is invoked.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.onboarding.ReleaseNotesViewModel

internal object ReleaseNotesViewModelDefinition: Function2<Scope, ParametersHolder, ReleaseNotesViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReleaseNotesViewModel {
        return ReleaseNotesViewModel()
    }
}
