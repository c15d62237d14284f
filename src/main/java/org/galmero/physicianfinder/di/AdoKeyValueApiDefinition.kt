package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.AdoKeyValueApi

internal object AdoKeyValueApiDefinition : Function2<Scope, ParametersHolder, AdoKeyValueApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AdoKeyValueApi {
        // AdoKeyValueApi comes from the adoKeyValueApi member of the ApiConfig instance; parameters
        // passed in are ignored.
        return ApiConfig.getInstance().adoKeyValueApi
    }
}
