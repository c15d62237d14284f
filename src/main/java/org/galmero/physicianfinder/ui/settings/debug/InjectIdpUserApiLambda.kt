/*
 * Resolves IdpUserApi from Koin each time it is invoked, choosing the scope at call time; the
 * file-wide opt-in allows touching scopeRegistry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.settings.debug

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.IdpUserApi

class InjectIdpUserApiLambda(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : Function0<IdpUserApi> {
    override fun invoke(): IdpUserApi {
        // The component's own scope if it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The result is returned directly and not stored, so repeated calls give whatever the
        // binding yields each time.
        return scope.get(IdpUserApi::class, qualifier, parameters)
    }
}
