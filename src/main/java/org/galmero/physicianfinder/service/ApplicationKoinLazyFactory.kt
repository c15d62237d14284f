/*
 * Supplies the Application object from Koin only when invoked, so callers can hold this function
 * and resolve late. The lookup goes through the owner's own scope or the root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.service

import android.app.Application
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ApplicationKoinLazyFactory(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? {
        // Owners that are not a KoinScopeComponent fall back to the root scope.
        val scope =
            (owner as? KoinScopeComponent)?.scope
                ?: owner.getKoin().scopeRegistry.rootScope
        return scope.get(Application::class, qualifier, parameters)
    }
}
