/*
 * Resolves a BiometricPromptService from Koin on each invoke, so it can be passed wherever a () ->
 * BiometricPromptService is expected.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.service.BiometricPromptService

internal class KoinResolveService(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<BiometricPromptService> {
    override fun invoke(): BiometricPromptService {
        // Uses the component's own scope when it is a KoinScopeComponent, otherwise the root scope
        // of its Koin instance.
        val scope =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(BiometricPromptService::class, qualifier, parameters)
    }
}
