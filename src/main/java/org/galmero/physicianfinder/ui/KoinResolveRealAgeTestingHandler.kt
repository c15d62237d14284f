/*
 * Looks up a RealAgeTestingHandler in Koin whenever invoked and returns whatever instance the
 * definition provides.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler

internal class KoinResolveRealAgeTestingHandler(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<RealAgeTestingHandler> {
    override fun invoke(): RealAgeTestingHandler {
        // Scope components resolve within their own scope, and any other KoinComponent resolves
        // from the root scope.
        val scope =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // A null qualifier or parameter supplier means an unqualified lookup with no injection
        // parameters.
        return scope.get(RealAgeTestingHandler::class, qualifier, parameters)
    }
}
