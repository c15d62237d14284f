package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.EntraUserApi

/**
 * EntraUserApi is fetched via getEntraUserApi() on ApiConfig.getInstance(); the scope is not
 * consulted.
 */
internal object EntraUserApiFactory : Function2<Scope, ParametersHolder, EntraUserApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): EntraUserApi = ApiConfig.getInstance().getEntraUserApi()
}
