/*
 * Koin definition that hands out the UserProfileApi held by the ApiConfig instance instead of
 * building one, asking ApiConfig afresh on each resolution.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.UserProfileApi

/**
 * UserProfileApi is supplied by getUserProfileApi() on ApiConfig.getInstance(); parameters are
 * ignored.
 */
internal object UserProfileApiFactory : Function2<Scope, ParametersHolder, UserProfileApi> {
    /**
     * The scope is not read either, so this binding needs no other Koin definition.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): UserProfileApi = ApiConfig.getInstance().getUserProfileApi()
}
