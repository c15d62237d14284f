/*
 * Koin factory function that binds ItemListSource to a new ResourceListProvider, so callers
 * request the interface, with nothing read from the scope or parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.ItemListSource
import org.galmero.physicianfinder.data.repository.ResourceListProvider

object ItemListSourceFactory : (Scope, ParametersHolder) -> ItemListSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ItemListSource = ResourceListProvider()
}
