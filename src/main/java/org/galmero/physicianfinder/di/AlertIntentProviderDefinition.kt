/*
 * Koin factory function that returns a new AlertIntentProviderImpl as the AlertIntentProvider,
 * built with no arguments and reading nothing from the scope or parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.epicwrapper.AlertIntentProvider
import org.galmero.physicianfinder.epicwrapper.AlertIntentProviderImpl

internal object AlertIntentProviderDefinition : Function2<Scope, ParametersHolder, AlertIntentProvider> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AlertIntentProvider {
        return AlertIntentProviderImpl();
    }
}
