/*
 * Looks up AuthAccountService on demand: construction only stores the component, qualifier and
 * parameters, and every invocation performs a fresh Koin resolution with them.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package org.galmero.physicianfinder.ui

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.galmero.physicianfinder.service.AuthAccountService

// Resolves AuthAccountService from the component's own scope, else from the root scope
class KoinBannerServiceProvider(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> AuthAccountService {
  override fun invoke(): AuthAccountService {
    // Scope is picked per call, so a KoinScopeComponent uses its scope while any other component
    // uses its Koin root scope.
    val scopeOwner = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
    return scopeOwner.get(AuthAccountService::class, qualifier, parameters)
  }
}
