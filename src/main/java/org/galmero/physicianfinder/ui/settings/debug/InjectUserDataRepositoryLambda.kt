/*
 * Delays resolving UserDataRepository until invoke, fetching it from the component's scope when it
 * has one and otherwise from Koin's root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.settings.debug

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.UserDataRepository

class InjectUserDataRepositoryLambda(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : Function0<UserDataRepository> {
    override fun invoke(): UserDataRepository {
        // The component's own scope if it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Keyed on UserDataRepository::class plus the stored qualifier, so a qualifier that
        // differs from the registered one gets a different binding or none.
        return scope.get(UserDataRepository::class, qualifier, parameters)
    }
}
