@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.settings.debug

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore

/**
 * Looks up PlainPreferenceStore only when invoked. The qualifier and parameters are fixed at
 * construction and forwarded unchanged to every lookup.
 */
class InjectPreferenceStoreLambda(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : Function0<PlainPreferenceStore> {
    override fun invoke(): PlainPreferenceStore {
        // The component's own scope if it has one, otherwise the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(PlainPreferenceStore::class, qualifier, parameters)
    }
}
