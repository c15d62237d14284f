package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.manager.WayfindingDataManagerImpl
import org.galmero.physicianfinder.data.manager.WayfindingRepository2

/**
 * Serves WayfindingRepository2 with a new WayfindingDataManagerImpl per call, independent of other
 * scope bindings.
 */
object ThirdManagerFactory : (Scope, ParametersHolder) -> WayfindingRepository2 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WayfindingRepository2 =
        WayfindingDataManagerImpl()
}
