/*
 * Koin definition producing a default Gson with no custom adapters or settings.
 */
package org.galmero.physicianfinder.di

import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GsonDefinition : (Scope, ParametersHolder) -> Gson {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Gson {
		return Gson()
	}
}
