/*
 * Resolves the AuthStateRepository from Koin each time it is invoked, using the qualifier and
 * parameters given at construction. The result comes back as Any? and the caller must cast it.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.service

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.authlibrary.AuthStateRepository

class AuthLibraryKoinLazyFactory(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? {
        // Scoped owners look in their own scope first.
        val scope =
            (owner as? KoinScopeComponent)?.scope
                ?: owner.getKoin().scopeRegistry.rootScope
        return scope.get(AuthStateRepository::class, qualifier, parameters)
    }
}
