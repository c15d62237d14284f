package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.FacetApi

/**
 * Returns facetApi of the requireInstance config, not of the ApiConfig single registered here.
 */
internal object FacetApiDefinition : (Scope, ParametersHolder) -> FacetApi {
	override fun invoke(scope: Scope, parameters: ParametersHolder): FacetApi {
		return ApiConfig.requireInstance().facetApi
	}
}
