package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.LocationProviderDetailApi

internal object LocationProviderDetailApiDefinition : Function2<Scope, ParametersHolder, LocationProviderDetailApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LocationProviderDetailApi {

        // LocationProviderDetailApi is served by the locationProviderDetailApi member of the ApiConfig instance, not
        // built here.
        return ApiConfig.getInstance().locationProviderDetailApi
    }
}
