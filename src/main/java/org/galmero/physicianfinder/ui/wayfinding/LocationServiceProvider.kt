/*
 * Supplies the location service as a no-argument function that looks it up in Koin on every call,
 * passing the stored optional qualifier and parameters through.
 */
package org.galmero.physicianfinder.ui.wayfinding

import com.evvera.service.LocationServiceApi

import org.koin.core.component.KoinComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the location service from the component's Koin scope.
 */
class LocationServiceProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        // Scoped components resolve from their own scope; any other component falls back to the
        // Koin root scope.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        return scope.get<LocationServiceApi>(LocationServiceApi::class, qualifier, parameters)
    }
}
