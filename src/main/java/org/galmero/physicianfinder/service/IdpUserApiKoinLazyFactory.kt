/*
 * Fetches IdpUserApi from Koin each time the function is called. It resolves in the owner's scope
 * when the owner is a KoinScopeComponent and in the root scope otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.service

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.IdpUserApi

class IdpUserApiKoinLazyFactory(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? {
        val scope =
            (owner as? KoinScopeComponent)?.scope
                ?: owner.getKoin().scopeRegistry.rootScope
        // The result is returned as Any? for the caller to cast.
        return scope.get(IdpUserApi::class, qualifier, parameters)
    }
}
