/*
 * Koin definition that backs IdleTimer with a new EpicIdleTimer; as a coreModule single, all
 * resolvers share that one timer.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.epicwrapper.timeout.EpicIdleTimer
import org.galmero.physicianfinder.epicwrapper.timeout.IdleTimer

internal object IdleTimerDefinition : (Scope, ParametersHolder) -> IdleTimer {
	override fun invoke(scope: Scope, parameters: ParametersHolder): IdleTimer {
		return EpicIdleTimer()
	}
}
