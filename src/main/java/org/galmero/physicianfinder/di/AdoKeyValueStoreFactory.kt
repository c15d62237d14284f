/*
 * Koin factory function that builds the key-value store as an AdoKeyValueRepository, wiring in the
 * API and response mapper from the scope and the environment config from ApiConfig.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.AdoKeyValueApi
import org.galmero.physicianfinder.data.model.DataModel
import org.galmero.physicianfinder.data.repository.AdoKeyValueRepository
import org.galmero.physicianfinder.data.repository.AdoKeyValueStore

object AdoKeyValueStoreFactory : (Scope, ParametersHolder) -> AdoKeyValueStore {
    /**
     * Each scope.get throws if that type has no unqualified binding, and the ApiConfig config is
     * read afresh on every invocation.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AdoKeyValueStore =
        AdoKeyValueRepository(
            adoKeyValueAPI = scope.get(AdoKeyValueApi::class, null, null),
            responseToApiResultMapper = scope.get(DataModel::class, null, null),
            adoKeyValueEnvironmentConfig = ApiConfig.requireInstance().adoKeyValueConfig
        )
}
