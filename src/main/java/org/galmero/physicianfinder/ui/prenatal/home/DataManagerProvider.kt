/*
 * Returns a lambda that resolves UserAccomplishmentRepository from Koin; nothing is looked up
 * until the lambda runs, and each call repeats the scope choice and the lookup.
 */
package org.galmero.physicianfinder.ui.prenatal.home

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository

/** Internal delegate for DataManager access */
@OptIn(KoinInternalApi::class)
object DataManagerProvider {
    operator fun invoke(
        koinComponent: KoinComponent,
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null
    ): () -> UserAccomplishmentRepository {
        // Return a closure that properly resolves from the appropriate scope
        return {
            // A KoinScopeComponent resolves from its own scope, so scoped definitions are found;
            // any other component falls back to the root scope.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            scope.get(UserAccomplishmentRepository::class, qualifier, parameters)
        }
    }
}
