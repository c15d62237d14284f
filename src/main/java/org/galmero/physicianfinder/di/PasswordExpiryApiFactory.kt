package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.PasswordExpiryApi

/**
 * PasswordExpiryApi comes from getPasswordExpiryApi() on ApiConfig.getInstance(); no parameters feed into
 * it.
 */
internal object PasswordExpiryApiFactory : Function2<Scope, ParametersHolder, PasswordExpiryApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PasswordExpiryApi = ApiConfig.getInstance().getPasswordExpiryApi()
}
