/*
 * Koin definition that wraps the scope's Context in an AndroidToastPresenter; resolution fails if
 * no Context is defined, and as a single the presenter keeps that Context.
 */
package org.galmero.physicianfinder.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.infrastructure.toast.AndroidToastPresenter
import org.galmero.physicianfinder.infrastructure.toast.ToastPresenter

internal object ToastPresenterDefinition : (Scope, ParametersHolder) -> ToastPresenter {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ToastPresenter {
		return AndroidToastPresenter(scope.get<Context>())
	}
}
