/*
 * Koin factory function that answers requests for BiometricPromptService with a new
 * BiometricService, built without looking anything up in the scope or parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.service.BiometricPromptService
import org.galmero.physicianfinder.service.BiometricService

internal object BiometricPromptServiceFactory : Function2<Scope, ParametersHolder, BiometricPromptService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): BiometricPromptService = BiometricService()
}
