package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.WayfindingApi

internal object WayfindingApiDefinition : Function2<Scope, ParametersHolder, WayfindingApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): WayfindingApi {
        // WayfindingApi is supplied by the wayfindingApi member of the ApiConfig instance, not
        // constructed here.
        return ApiConfig.getInstance().wayfindingApi
    }
}
