package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.RealAgeApi

/**
 * RealAgeApi is obtained through getRealAgeApi() on ApiConfig.getInstance(); parameters are
 * unused.
 */
internal object RealAgeApiFactory : Function2<Scope, ParametersHolder, RealAgeApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RealAgeApi = ApiConfig.getInstance().getRealAgeApi()
}
