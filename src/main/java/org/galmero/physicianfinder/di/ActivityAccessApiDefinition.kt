/*
 * Koin definition that binds ActivityAccessApi to a new ActivityAccessImpl, taking nothing from
 * the scope or parameters; coreModule calls it once as a single.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.epicwrapper.ActivityAccessApi
import org.galmero.physicianfinder.epicwrapper.ActivityAccessImpl

internal object ActivityAccessApiDefinition : (Scope, ParametersHolder) -> ActivityAccessApi {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ActivityAccessApi {
		return ActivityAccessImpl()
	}
}
