package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.LogoutApi

internal object LogoutApiDefinition : Function2<Scope, ParametersHolder, LogoutApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LogoutApi {
        // LogoutApi is backed by the logoutApi member of the ApiConfig instance; parameters are
        // ignored.
        return ApiConfig.getInstance().logoutApi
    }
}
