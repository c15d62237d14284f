/*
 * Koin definition creating a RequestedDialogViewModel with no constructor arguments, leaving the
 * scope and parameters unused.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogViewModel

internal object RequestedDialogViewModelDefinition : (Scope, ParametersHolder) -> RequestedDialogViewModel {
	override fun invoke(scope: Scope, parameters: ParametersHolder): RequestedDialogViewModel {
		return RequestedDialogViewModel()
	}
}
