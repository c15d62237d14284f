@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

/*
 * A function object that fetches a LocationStateHolder from Koin on every call, passing the given
 * qualifier and parameters through.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.ui.LocationStateHolder

class ViewModelProviderLambda(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LocationStateHolder {

    override fun invoke(): LocationStateHolder {
        // A scoped component resolves from its own scope, and any other component falls back to
        // the root scope.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(LocationStateHolder::class, qualifier, parameters)
    }
}
