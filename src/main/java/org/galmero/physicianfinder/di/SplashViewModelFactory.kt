/*
 * Builds a SplashViewModel for Koin, using its no-argument constructor.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.splash.SplashViewModel

internal object SplashViewModelFactory : Function2<Scope, ParametersHolder, SplashViewModel> {
    /**
     * The scope and parameters go unused, so each invocation creates a separate instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SplashViewModel = SplashViewModel()
}
