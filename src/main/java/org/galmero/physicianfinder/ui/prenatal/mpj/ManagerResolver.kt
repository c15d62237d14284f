/*
 * Implements a no-argument function that looks up a UserAccomplishmentRepository in Koin each time
 * it is called, using the stored qualifier and parameters. No instance is kept, so every invoke
 * runs the lookup again. The file-wide opt-in covers the scopeRegistry access in invoke.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.prenatal.mpj

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository

class ManagerResolver(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserAccomplishmentRepository {
    override fun invoke(): UserAccomplishmentRepository {
        // Uses the component's own scope when it has one, otherwise the root scope.
        val scope = if (koinComponent is KoinScopeComponent) koinComponent.scope else
            koinComponent.getKoin().scopeRegistry.rootScope
        // Koin's get throws when no definition matches this type and qualifier.
        return scope.get(UserAccomplishmentRepository::class, qualifier, parameters)
    }
}
