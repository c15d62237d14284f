/*
 * Resolves a PlainPreferenceStore through Koin on each invoke, using the stored qualifier and
 * parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui.booking.selecttime

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore

class RepositoryLazyProvider(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> PlainPreferenceStore {
  override fun invoke(): PlainPreferenceStore {
    // A KoinScopeComponent is looked up in its own scope; any other component falls back to the
    // root scope of its Koin instance.
    val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
    return scope.get<PlainPreferenceStore>(PlainPreferenceStore::class, qualifier, parameters)
  }
}
