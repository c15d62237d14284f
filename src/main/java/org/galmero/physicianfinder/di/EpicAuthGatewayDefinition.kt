/*
 * Koin definition that binds EpicAuthGateway to a new EpicAuthGatewayImpl; registered as a single,
 * so one instance serves the whole container.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.epicwrapper.EpicAuthGateway
import org.galmero.physicianfinder.epicwrapper.EpicAuthGatewayImpl

internal object EpicAuthGatewayDefinition : (Scope, ParametersHolder) -> EpicAuthGateway {
	override fun invoke(scope: Scope, parameters: ParametersHolder): EpicAuthGateway {
		return EpicAuthGatewayImpl()
	}
}
