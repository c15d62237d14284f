/*
 * Supplies a PlainPreferenceStore from Koin on each call, so no lookup happens until the function
 * is invoked.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore

internal class KoinResolvePreferenceStore(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<PlainPreferenceStore> {
    override fun invoke(): PlainPreferenceStore {
        // Picks the component's own scope if it is a KoinScopeComponent, else the root scope. A
        // definition missing from the chosen scope makes get throw.
        val scope =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(PlainPreferenceStore::class, qualifier, parameters)
    }
}
