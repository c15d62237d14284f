package org.galmero.physicianfinder.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.auth.PasswordResetViewModel

/**
 * SavedStateHandle is resolved from the scope at each creation; resolution throws if it has no definition.
 */
internal object PasswordResetViewModelDefinition : (Scope, ParametersHolder) -> PasswordResetViewModel {
	override fun invoke(scope: Scope, parameters: ParametersHolder): PasswordResetViewModel {
		return PasswordResetViewModel(scope.get<SavedStateHandle>())
	}
}
