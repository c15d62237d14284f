/*
 * Koin definition that satisfies CurrentPersonProvider with a fresh CurrentPersonProviderImpl;
 * since coreModule registers it as a single, it runs once per container.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.epicwrapper.CurrentPersonProvider
import org.galmero.physicianfinder.epicwrapper.CurrentPersonProviderImpl

internal object CurrentPersonProviderDefinition : (Scope, ParametersHolder) -> CurrentPersonProvider {
	override fun invoke(scope: Scope, parameters: ParametersHolder): CurrentPersonProvider {
		return CurrentPersonProviderImpl()
	}
}
