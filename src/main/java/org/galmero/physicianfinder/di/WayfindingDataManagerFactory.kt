package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.manager.WayfindingDataManagerImpl
import org.galmero.physicianfinder.data.manager.WayfindingDataManager

/**
 * Serves WayfindingDataManager with a new WayfindingDataManagerImpl per call, independent of other
 * scope bindings.
 */
object WayfindingDataManagerFactory : (Scope, ParametersHolder) -> WayfindingDataManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WayfindingDataManager =
        WayfindingDataManagerImpl()
}
