/*
 * Koin definition that builds a BiometricViewModel with no arguments, ignoring the scope and
 * parameters it receives.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.biometrics.BiometricViewModel

internal object BiometricViewModelDefinition : (Scope, ParametersHolder) -> BiometricViewModel {
	override fun invoke(scope: Scope, parameters: ParametersHolder): BiometricViewModel {
		return BiometricViewModel()
	}
}
