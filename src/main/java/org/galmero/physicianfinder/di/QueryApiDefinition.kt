package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.QueryApi

internal object QueryApiDefinition : Function2<Scope, ParametersHolder, QueryApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): QueryApi {
        // Exposes the queryApi of the ApiConfig instance as QueryApi; scope and parameters are not
        // consulted.
        return ApiConfig.getInstance().queryApi
    }
}
