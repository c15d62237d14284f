@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.prenatal.classes

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.ui.LocationStateHolder

/**
 * Provider that resolves the LocationStateHolder from the component's own scope,
 * or from the root scope when the component has none.
 */
class KoinUiProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> LocationStateHolder {

    /**
     * Each call performs a fresh lookup; a KoinScopeComponent always uses its own scope, and Koin
     * throws if no LocationStateHolder definition is reachable.
     */
    override operator fun invoke(): LocationStateHolder = when (component) {
        is KoinScopeComponent -> component.scope
        else -> component.getKoin().scopeRegistry.rootScope
    }.get(
        LocationStateHolder::class,
        qualifier,
        parameters,
    )
}
