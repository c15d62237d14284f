package org.galmero.physicianfinder.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.auth.SignUpViewModel

/**
 * Resolves SavedStateHandle from the scope at each creation; throws if it has no definition.
 */
internal object SignUpViewModelDefinition : (Scope, ParametersHolder) -> SignUpViewModel {
	override fun invoke(scope: Scope, parameters: ParametersHolder): SignUpViewModel {
		return SignUpViewModel(scope.get<SavedStateHandle>())
	}
}
