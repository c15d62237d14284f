/*
 * Koin factory function that builds a new EpicContextHolder and hands it out as the
 * EpicContextProvider; whether callers share one holder depends on how the module registers it.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.epicnavigation.EpicContextHolder
import org.galmero.physicianfinder.epicnavigation.EpicContextProvider

internal object EpicContextProviderDefinition : Function2<Scope, ParametersHolder, EpicContextProvider> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): EpicContextProvider = EpicContextHolder()

}
