/*
 * Koin definition that produces a new AuthViewModel on each call; the function type it implements
 * is the same type as Function2.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.auth.AuthViewModel

internal object AuthViewModelDefinition : (Scope, ParametersHolder) -> AuthViewModel {
	override fun invoke(scope: Scope, parameters: ParametersHolder): AuthViewModel {
		return AuthViewModel()
	}
}
