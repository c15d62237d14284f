package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.TypeAheadApi

internal object TypeAheadApiDefinition : Function2<Scope, ParametersHolder, TypeAheadApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): TypeAheadApi {
        // Supplies TypeAheadApi from the typeAheadApi member of the ApiConfig instance; scope
        // and parameters are unused.
        return ApiConfig.getInstance().typeAheadApi
    }
}
