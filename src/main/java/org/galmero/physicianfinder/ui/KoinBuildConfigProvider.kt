/*
 * Wraps a Koin lookup of BuildConfigProvider as a no-argument function; nothing is resolved until
 * invoke runs, and each run resolves again.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.data.buildconfig.BuildConfigProvider

// Resolves BuildConfigProvider from the component's own scope, else from the root scope
class KoinBuildConfigProvider(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> BuildConfigProvider {
  override fun invoke(): BuildConfigProvider {
    // The type check runs on each call; a component that is not a KoinScopeComponent resolves
    // through the root scope of its Koin.
    val scopeOwner = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
    return scopeOwner.get(BuildConfigProvider::class, qualifier, parameters)
  }
}
