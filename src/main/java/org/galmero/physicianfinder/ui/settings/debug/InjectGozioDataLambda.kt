@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.settings.debug

import com.evvera.data.MapDataSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier

/**
 * Same deferred lookup, keyed on MapDataSource::class. The result is not stored, so each invoke call looks it
 * up again.
 */
internal class InjectGozioDataLambda(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : Function0<MapDataSource> {
    override fun invoke(): MapDataSource {
        // The component's own scope if it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(MapDataSource::class, qualifier, parameters)
    }
}
