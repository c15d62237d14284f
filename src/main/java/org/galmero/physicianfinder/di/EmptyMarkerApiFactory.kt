/*
 * Supplies an EmptyMarkerApi by returning an object held by ApiConfig's shared instance, instead
 * of constructing one.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.EmptyMarkerApi

/**
 * EmptyMarkerApi is obtained from getScheduleApi() on ApiConfig.getInstance(); parameters are
 * ignored.
 */
internal object EmptyMarkerApiFactory : Function2<Scope, ParametersHolder, EmptyMarkerApi> {
    /**
     * This compiles only if getScheduleApi's declared return type is EmptyMarkerApi or a subtype
     * of it.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): EmptyMarkerApi = ApiConfig.getInstance().getScheduleApi()
}
