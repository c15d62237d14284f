@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.home

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore

class HomeRepositoryProvider(
    private val k: KoinComponent,
    private val l: Qualifier?,
    private val m: ParametersDefinition?,
) : () -> PlainPreferenceStore {
    override fun invoke(): PlainPreferenceStore =
        if (k is KoinScopeComponent) {
            k.scope
        } else {
            k.getKoin().scopeRegistry.rootScope
        }.get(l, m)
}
