/*
 * Koin factory function that supplies a new ChromeTabService wherever a ChromeTabHost is injected,
 * taking no dependencies from the scope or parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.service.ChromeTabHost
import org.galmero.physicianfinder.service.ChromeTabService

internal object ChromeTabHostFactory : Function2<Scope, ParametersHolder, ChromeTabHost> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ChromeTabHost = ChromeTabService()
}
