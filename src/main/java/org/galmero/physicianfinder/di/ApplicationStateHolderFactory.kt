/*
 * Koin factory function that builds a new ApplicationStateHolder on each invocation, with neither
 * the scope nor the parameters consulted.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.util.lifecycle.ApplicationStateHolder

internal object ApplicationStateHolderFactory : Function2<Scope, ParametersHolder, ApplicationStateHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ApplicationStateHolder = ApplicationStateHolder()
}
