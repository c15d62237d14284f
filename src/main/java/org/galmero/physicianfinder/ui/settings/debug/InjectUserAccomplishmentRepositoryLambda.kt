/*
 * Looks up UserAccomplishmentRepository from Koin only when invoked, so holding this object does
 * not create the repository; the scope is chosen per call and internal Koin API is opted in for
 * it.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.settings.debug

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository

class InjectUserAccomplishmentRepositoryLambda(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : Function0<UserAccomplishmentRepository> {
    override fun invoke(): UserAccomplishmentRepository {
        // The component's own scope if it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Nothing is kept between calls: each one re-reads the component's scope and repeats the
        // get with the stored qualifier and parameters.
        return scope.get(UserAccomplishmentRepository::class, qualifier, parameters)
    }
}
