package org.galmero.physicianfinder.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.auth.UserProfileViewModel

/**
 * SavedStateHandle comes from the scope at each creation; resolution fails without a definition.
 */
internal object UserProfileViewModelDefinition : (Scope, ParametersHolder) -> UserProfileViewModel {
	override fun invoke(scope: Scope, parameters: ParametersHolder): UserProfileViewModel {
		return UserProfileViewModel(scope.get<SavedStateHandle>())
	}
}
