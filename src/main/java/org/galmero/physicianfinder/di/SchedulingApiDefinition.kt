package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.SchedulingApi

internal object SchedulingApiDefinition : Function2<Scope, ParametersHolder, SchedulingApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SchedulingApi {
        // SchedulingApi is taken from the schedulingApi member of the ApiConfig instance; nothing
        // else is consulted.
        return ApiConfig.getInstance().schedulingApi
    }
}
